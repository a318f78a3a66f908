/*
 * Inflates a view-binding layout of button and card widgets and hands each one out through a
 * getter, so code driving this activity can reach the widgets on screen; every getter reads the
 * binding, so none may be called before onCreate has run.
 */
package com.zallezo.component.unit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.button.ZallezoToggleEffectButton
import com.zallezo.component.card.ZallezoCardView
import com.zallezo.component.card.ZallezoFrameCard
import com.zallezo.component.card.ZallezoPoiCardView
import com.zallezo.component.databinding.ActivityUnitTestBinding

class UnitTestActivity : AppCompatActivity() {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityUnitTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUnitTestBinding.inflate(layoutInflater)
        // Showing the binding's root makes the views the getters return the ones actually
        // displayed.
        setContentView(mBinding.root)
    }

    fun getButton(): ZallezoButton {
        return mBinding.unitTestButton
    }

    fun getToggleButton(): ZallezoToggleButton {
        return mBinding.unitTestToggleButton
    }

    fun getEffectButton(): ZallezoToggleEffectButton {
        return mBinding.unitTestEffectButton
    }

    fun getZallezoCardView(): ZallezoCardView {
        return mBinding.unitTestCardView
    }

    fun getZallezoFrameCard(): ZallezoFrameCard {
        return mBinding.unitTestFrameCard
    }

    fun getZallezoPoiCardView(): ZallezoPoiCardView {
        return mBinding.unitTestPoiCardView
    }
}
