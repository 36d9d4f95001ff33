/*
 * Builds a button-like drawable that paints a filled shape, an optional darker border and one line
 * of centred text. The fill is a rectangle or an oval. A two-step builder collects the options,
 * and both steps are one Builder2 object, so state set in one step stays visible in the other. The
 * constructor reads every builder value once. After that, draw() works only from the copies and
 * two Paints it prepared.
 */
package com.zenneto.zenneto.utiles

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import java.util.Locale
import kotlin.math.min

class ButtonStyler private constructor(builder: Builder2) : ShapeDrawable(builder.getShape()) {
    private val borderWidth: Int
    private val fontSize: Int
    /**
     * A negative height or width, which is the builder's default, makes draw() use the drawable's
     * bounds instead, and makes the intrinsic size getters report no fixed size.
     */
    private val height: Int
    private val width: Int
    private val radius: Float
    private val text: String
    private val color: Int
    private val textPaint: Paint
    private val borderPaint: Paint
    private val shape: RectShape

    /**
     * Second stage of the builder: it finishes the drawable from text and fill colour, or returns
     * to the options stage.
     */
    interface TextStep {
        fun toOptionsStep(): Builder
        fun build(text: String, color: Int): ButtonStyler
        fun buildRound(text: String, color: Int): ButtonStyler
    }

    interface Builder {
        fun toTextStep(): TextStep
        fun setFontSize(size: Int): Builder
        fun setAllCaps(): Builder
        fun setTextColor(color: Int): Builder
        fun setFont(font: Typeface): Builder
        fun bold(): Builder
    }

    /**
     * One object serves as both builder stages, so toTextStep and toOptionsStep just return this.
     * Reusing one Builder2 for several buttons carries over fonts, caps, bold and the last shape.
     */
    class Builder2 : Builder, TextStep, Chainable {
        private var text = ""
        private var color = Color.GRAY
        private var textColor = Color.WHITE
        /**
         * -1 means no fixed size, so draw() derives the text size from the drawn area.
         */
        private var fontSize = -1
        private var shape: RectShape = RectShape()
        private var height = -1
        private var width = -1
        private var radius = 0f
        private var borderWidth = 0
        private var allCaps = false
        private var font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        private var bold = false

        override fun toTextStep(): TextStep = this
        override fun setFontSize(size: Int): Builder {
            fontSize = size
            return this
        }

        override fun setAllCaps(): Builder {
            allCaps = true
            return this
        }

        override fun setTextColor(c: Int): Builder {
            textColor = c
            return this
        }

        override fun setFont(font: Typeface): Builder {
            this.font = font
            return this
        }

        override fun bold(): Builder {
            bold = true
            return this
        }

        override fun toOptionsStep(): Builder = this

        /**
         * Resetting first matters when the same builder was used for buildRound before: without it
         * the oval would carry over.
         */
        override fun build(text: String, color: Int): ButtonStyler {
            resetShape()
            return createDrawable(text, color)
        }

        /**
         * Same as build, on an oval shape.
         */
        override fun buildRound(text: String, color: Int): ButtonStyler {
            // The oval stays on the builder, so a later createDrawable call on it also produces an
            // oval.
            shape = OvalShape()
            return createDrawable(text, color)
        }

        /**
         * Uses whatever shape the builder currently holds. Unlike build(), it does not reset the
         * shape.
         */
        fun createDrawable(text: String, color: Int): ButtonStyler {
            this.color = color
            this.text = text
            return ButtonStyler(this)
        }

        fun resetShape(): Chainable {
            shape = RectShape()
            return this
        }

        fun getShape(): RectShape = shape
        fun getColor(): Int = color
        fun getBorderWidth(): Int = borderWidth
        fun isBold(): Boolean = bold
        fun getText(): String = text
        fun getFontSize(): Int = fontSize
        fun getHeight(): Int = height
        fun getRadius(): Float = radius
        fun getWidth(): Int = width
        fun getTextColor(): Int = textColor
        fun getFont(): Typeface = font
        fun isAllCaps(): Boolean = allCaps
    }

    /**
     * Copies builder values at construction time, so changing the builder afterwards does not
     * alter drawables it already produced.
     */
    init {
        this.shape = builder.getShape()
        this.height = builder.getHeight()
        this.width = builder.getWidth()
        this.radius = builder.getRadius()
        // Locale.ROOT keeps upper-casing independent of the device language, so letters such as
        // "i" convert the same everywhere.
        this.text = if (builder.isAllCaps()) builder.getText().uppercase(Locale.ROOT) else builder.getText()
        this.color = builder.getColor()
        this.fontSize = builder.getFontSize()
        this.textPaint = Paint().apply {
            color = builder.getTextColor()
            isAntiAlias = true
            isFakeBoldText = builder.isBold()
            style = Paint.Style.FILL
            typeface = builder.getFont()
            textAlign = Paint.Align.CENTER
            strokeWidth = builder.getBorderWidth().toFloat()
        }
        this.borderWidth = builder.getBorderWidth()
        this.borderPaint = Paint().apply {
            // The border uses the fill colour darkened by 10%, not a separately configurable
            // colour.
            color = darken(this@ButtonStyler.color)
            style = Paint.Style.STROKE
            strokeWidth = this@ButtonStyler.borderWidth.toFloat()
        }
        // The fill comes from ShapeDrawable's own paint, which super.draw() uses to paint the
        // shape.
        paint.color = this.color
    }

    // Draws the border following the drawable's shape.
    private fun drawShape(canvas: Canvas) {
        val rect = RectF(bounds)
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // bounds. For a width of 6 the inset is 3. Integer division turns a width of 5 into an
        // inset of 2.
        rect.inset((borderWidth / 2).toFloat(), (borderWidth / 2).toFloat())
        if (shape is OvalShape) canvas.drawOval(rect, borderPaint)
        else if (shape is RoundRectShape) canvas.drawRoundRect(rect, radius, radius, borderPaint)
        else canvas.drawRect(rect, borderPaint)
    }

    /**
     * Scales each channel by 0.9 and truncates; for example (200, 100, 50) becomes (180, 90, 45).
     * Color.rgb makes the result fully opaque, whatever the input's alpha.
     */
    private fun darken(color: Int): Int {
        val factor = 0.9f
        val r = (Color.red(color) * factor).toInt()
        val g = (Color.green(color) * factor).toInt()
        val b = (Color.blue(color) * factor).toInt()
        return Color.rgb(r, g, b)
    }

    override fun draw(canvas: Canvas) {
        // Order sets the layering: the fill goes first, then the border, then the text on top.
        super.draw(canvas)
        val bounds = bounds
        if (borderWidth > 0) drawShape(canvas)
        // Text coordinates below are relative to the bounds' top-left corner. The save/restore
        // pair keeps that translation from leaking into the caller's canvas.
        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        val width = if (width < 0) bounds.width() else width
        val height = if (height < 0) bounds.height() else height
        // With no fixed size the text is half the smaller side: a 120×48 area gets size 24.
        val fontSize = if (fontSize < 0) min(width, height) / 2 else fontSize
        textPaint.textSize = fontSize.toFloat()
        // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centred vertically on height / 2.
        canvas.drawText(text, (width / 2).toFloat(), height / 2 - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
        canvas.restoreToCount(count)
    }

    override fun getIntrinsicHeight(): Int = height
    override fun getIntrinsicWidth(): Int = width
    /**
     * Only the text paint follows alpha and colour filter changes; the fill and border keep their
     * own paints.
     */
    override fun setAlpha(alpha: Int) { textPaint.alpha = alpha }
    override fun setColorFilter(cf: ColorFilter?) { textPaint.colorFilter = cf }
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * Entry point: callers start at the text step and may move to options through
         * toOptionsStep().
         */
        fun createTextStep(): TextStep = Builder2()
    }

    // Marker type returned by Builder2.resetShape().
    interface Chainable
}
