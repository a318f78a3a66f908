package com.zallezo.component.interfaces

/**
 * For components whose texts come from an array resource set by setZallezoTextsResArray.
 */
interface IZallezoLanguage {
    fun setZallezoTextsResArray(textArrayId: Int)
    fun changeLanguage()
}
