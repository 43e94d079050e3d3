/*
 * A TextView that draws its text in the KABELBN.TTF font loaded from the app's assets. Each of the
 * three constructors sets the typeface after the superclass is built, so this font replaces any
 * typeface given through XML attributes.
 */
package com.ixsarex.freepaypalcash.app.Roy_TextView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class App_Textview : TextView {

    constructor(context: Context) : super(context) {
        this.typeface = Typeface.createFromAsset(context.assets, "KABELBN.TTF")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.typeface = Typeface.createFromAsset(context.assets, "KABELBN.TTF")
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.typeface = Typeface.createFromAsset(context.assets, "KABELBN.TTF")

    }

    /**
     * Drawing is left wholly to TextView, so the output differs only in the font.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }
}
