package unnamed

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * This class creates the animation for the "flip card" movements
 *
 */
class FlipAnimation
/**
 * Initialize the two views for the flip animation
 *
 * @param frontView View we are flipping from
 * @param backView View we are flipping to
 */
(private var frontView: View?, private var backView: View?) : Animation() {
    private var camera: Camera? = null
    private var pivotX: Float = 0f
    private var pivotY: Float = 0f
    // Starts true, so angles are negated until swapViews sets this false for good.
    private var reversed: Boolean = true

    init {
        duration = 700
        this.fillAfter = false
        this.interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Swaps the back view to be the front view, vice versa
     */
    fun swapViews() {
        reversed = false
        val temp = backView
        backView = frontView
        frontView = temp
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // Pivot is the view centre; integer division drops the half pixel, so width 101 gives 50.
        pivotX = (width / 2).toFloat()
        pivotY = (height / 2).toFloat()
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Angle around the y-axis of the rotation at the given time
        // calculated both in radians and degrees.
        val radians = Math.PI * interpolatedTime
        // degrees runs from 0 to 180 as interpolatedTime goes from 0 to 1. At 0.75 it is 135,
        // which becomes -45 after the midpoint shift.
        var degrees = (180.0 * radians / Math.PI).toFloat()

        // Once we reach the midpoint in the animation, we need to hide the
        // source view and show the destination view. We also need to change
        // the angle by 180 degrees so that the destination does not come in
        // flipped around
        if (interpolatedTime >= 0.5f) {
            degrees -= 180f
            // Requires both views to be non-null here.
            frontView!!.visibility = View.GONE
            backView!!.visibility = View.VISIBLE
        }

        if (reversed) {
            degrees = -degrees
        }

        val matrix = t.matrix

        // save and restore stop rotations from accumulating on the camera across frames.
        camera!!.save()
        camera!!.rotateY(degrees)
        camera!!.getMatrix(matrix)
        camera!!.restore()

        // Moving the origin to the pivot and back makes the rotation turn about the centre rather
        // than the top-left corner.
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }
}
