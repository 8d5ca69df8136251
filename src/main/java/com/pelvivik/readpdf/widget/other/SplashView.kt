/*
 * Draws a thin, pill-shaped loading bar for a splash screen. A ValueAnimator eases progress from 0
 * to 100 over the given duration, and each frame redraws a background pill with a gradient fill
 * drawn over it. The fill's width is proportional to progress. onEnd runs when the animation ends,
 * but only while the view is attached. The bar's height is always 10dp.
 */
package com.pelvivik.readpdf.widget.other

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.view.other.ActivityActionFunction

class SplashView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Percentage from 0 to 100, written only by the animator's update listener.
     */
    private var progress = 0f

    private val paint by lazy {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint(1)
    }

    private val backgroundColor by lazy {
        Color.parseColor("#968ce6")
    }

    private val progressColor by lazy {
        // The gradient is defined only from x=0 to x=1 and is repeated in mirrored form across the
        // rest of the bar.
        LinearGradient(
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            intArrayOf(Color.parseColor("#803eff"), Color.parseColor("#8c02f5")), null, Shader.TileMode.MIRROR
        )
    }

    private val loadingAnimator by lazy {
        ValueAnimator.ofFloat(0.0f, 100.0f).apply {
            setInterpolator(AccelerateDecelerateInterpolator())
        }
    }

    /**
     * A cancelled ValueAnimator also reports onAnimationEnd, so cancelling while attached still
     * runs onEnd.
     */
    fun cancelLoading() {
        loadingAnimator.cancel()
    }

    fun pauseLoading() {
        loadingAnimator.pause()
    }

    fun startLoading(duration: Long, onEnd: ActivityActionFunction) {
        loadingAnimator.duration = duration
        loadingAnimator.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }

        loadingAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Skips the callback once the view has left the window.
                if (isAttachedToWindow) {
                    onEnd.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        loadingAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.setColor(backgroundColor)
        // A corner radius of half the height gives both ends a semicircular shape.
        canvas.drawRoundRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), height / 2.0f, height / 2.0f, paint)
        paint.setShader(progressColor)
        // For example, progress 50 on a 400 px bar fills from 0 to 200.
        canvas.drawRoundRect(0.0f, 0.0f, progress / 100 * width, height.toFloat(), height / 2.0f, height / 2.0f, paint)
        paint.setShader(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width follows the parent's spec, while height is 10dp whatever the spec asks for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ConvertUtils.dp2px(10.0f))
    }
}
