/*
 * Handles a tap on one of three rating stars. Each tap reveals the message field and send button
 * and opens the keyboard. It then paints the stars up to the tapped one gold and the rest plain,
 * and stores the count in the IntRef. Index 0 means one star and index 1 means two. Every other
 * index, including out-of-range values, is treated as three stars.
 */
package app.dice

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.elsalor.langurburja.MainActivity
import com.elsalor.langurburja.R
import kotlin.jvm.internal.Ref

class StarRatingClickListener(private val editText: EditText, private val button: Button, private val activity: MainActivity,
                             private val star1Image: ImageView, private val star2Image: ImageView,
                             private val star3Image: ImageView, private val stars: Ref.IntRef, private val index: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    // Each branch sets all three images, so tapping a lower star after a higher one clears the
    // gold from the higher stars.
    when (index) {
      0 -> {
        editText.visibility = View.VISIBLE
        button.visibility = View.VISIBLE
        MainActivity.showKeyboard(editText, activity)
        star1Image.setImageResource(R.drawable.ic_star_rate_24px_gold)
        star2Image.setImageResource(R.drawable.ic_star_rate_24px)
        star3Image.setImageResource(R.drawable.ic_star_rate_24px)
        stars.element = 1
      }
      1 -> {
        editText.visibility = View.VISIBLE
        button.visibility = View.VISIBLE
        MainActivity.showKeyboard(editText, activity)
        star1Image.setImageResource(R.drawable.ic_star_rate_24px_gold)
        star2Image.setImageResource(R.drawable.ic_star_rate_24px_gold)
        star3Image.setImageResource(R.drawable.ic_star_rate_24px)
        stars.element = 2
      }
      else -> {
        editText.visibility = View.VISIBLE
        button.visibility = View.VISIBLE
        MainActivity.showKeyboard(editText, activity)
        star1Image.setImageResource(R.drawable.ic_star_rate_24px_gold)
        star2Image.setImageResource(R.drawable.ic_star_rate_24px_gold)
        star3Image.setImageResource(R.drawable.ic_star_rate_24px_gold)
        stars.element = 3
      }
    }
  }

}
