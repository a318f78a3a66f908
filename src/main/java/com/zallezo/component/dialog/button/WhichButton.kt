package com.zallezo.component.dialog.button

const val INDEX_POSITIVE = 0
const val INDEX_NEGATIVE = 1
const val INDEX_NEUTRAL = 2

/**
 * 对话框下标按钮
 */
enum class WhichButton(val index: Int) {
    /**
     * Index equals declaration order, so NEUTRAL has index and ordinal 2.
     */
    POSITIVE(INDEX_POSITIVE), NEGATIVE(INDEX_NEGATIVE), NEUTRAL(INDEX_NEUTRAL);

    companion object {
        /**
         * @param index 下标值，有效范围 0~2
         * @return 返回对应 [index] 的 [WhichButton]
         * @throws IndexOutOfBoundsException 当超出有效范围时，抛出 [IndexOutOfBoundsException] 异常
         */
        fun fromIndex(index: Int) = when (index) {
            // Only 0 to 2 map to buttons; 3 or -1 throws IndexOutOfBoundsException.
            INDEX_POSITIVE -> POSITIVE
            INDEX_NEGATIVE -> NEGATIVE
            INDEX_NEUTRAL -> NEUTRAL
            else -> throw IndexOutOfBoundsException("$index is not an action button index.")
        }
    }
}
