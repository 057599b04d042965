/*
 * Sends star-rated feedback to the Firebase Realtime Database, then swaps the feedback form for a
 * success message. On a click it resolves the database URL, gets the database instance for that
 * URL and builds the write by hand: the path is checked, the value is validated and turned into a
 * node, and the write is queued on the repo's run loop. The write only runs when the trimmed text
 * is non-empty, but the form is hidden and the dialog closes one second later either way.
 */
package app.dice

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import database.DatabaseComponent
import database.DatabaseException
import database.FirebaseDatabase
import dbcore.ValidationPath
import dbutil.TaskCompletionListener
import dbutil.TaskListenerPair
import dbutil.UrlParser
import dbutil.Validation
import firebase.FirebaseApp
import mapper.ValueMapper
import nodes.NodeUtils
import runnables.WriteRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class SendMessageClickListener(private val messageInput: EditText,  private val stars: Ref.IntRef,  private val successView: TextView,
                               private val sendButton: Button, private val star1Image: ImageView, private val star2Image: ImageView, private val star3Image: ImageView, private val star4Image: ImageView,
                               private val star5Image: ImageView, private val dialog: MaterialDialog) : View.OnClickListener {
  override fun onClick(v: View) {
    val app = FirebaseApp.getInstance()
    app.checkState()
    // With no configured URL, a default is built from the project ID, so a missing project ID
    // throws before any write.
    var url: String? = app.options.databaseUrl
    if (url == null) {
      app.checkState()
      if (app.options.projectId == null) {
        throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
      }
      app.checkState()
      url = "https://" + app.options.projectId + "-default-rtdb.firebaseio.com"
    }
    // Looks up the instance while holding the FirebaseDatabase class lock, so concurrent lookups
    // are serialized.
    val db = synchronized(FirebaseDatabase::class.java) {
      if (TextUtils.isEmpty(url)) {
        throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
      }
      app.checkState()
      val component = app.components.get(DatabaseComponent::class.java)
      Preconditions.checkNotNull(component, "Firebase Database component is not present.")
      val parsedUrl = UrlParser.parseUrl(url)
      // The URL must name the database root; any path part throws instead of being ignored.
      if (!parsedUrl.path.isEmpty()) {
        throw DatabaseException("Specified Database URL '" + url +
            "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
            parsedUrl.path.toString())
      }
      component.get(parsedUrl.repoInfo)
    }
    val root = db.getReference()
    // The key is the local time to the second, so two submissions in the same second target the
    // same path.
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()).toString()
    val feedback = messageInput.text.toString().trim()
    if (feedback.isNotEmpty()) {
      val ref = root.child(date).child("message")
      // For example, stars.element 3 and the text "  Nice " are stored as "3, Nice".
      val value = "${stars.element}, $feedback"
      val path = ref.path
      val priority = NodeUtils.parsePriority(path, null)
      // Keys starting with "." are reserved and cannot be written to
      val back = path.getBack()
      if (back != null && back.key.startsWith(".")) {
        throw DatabaseException("Invalid write location: " + path.toString())
      }
      ValidationPath(path).validate(value)
      val plainValue = ValueMapper.toPlainValue(value)
      Validation.validateWritable(plainValue)
      val node = NodeUtils.nodeFromValue(plainValue, priority)
      val source = TaskCompletionSource<Void>()
      val listener = TaskCompletionListener(source)
      val pair = TaskListenerPair(source.task, listener)
      val write = WriteRunnable(ref, node, pair, 25)
      val context = ref.repo.context
      // The write is handed to the repo executor, and onClick returns without waiting for the task
      // to finish.
      context.runLoop.executor.execute(write)
    }
    // This block runs whether or not anything was written, so empty feedback still closes the
    // form.
    successView.visibility = View.VISIBLE
    messageInput.visibility = View.GONE
    sendButton.visibility = View.GONE
    star1Image.visibility = View.GONE
    star2Image.visibility = View.GONE
    star3Image.visibility = View.GONE
    star4Image.visibility = View.GONE
    star5Image.visibility = View.GONE
    // The dismissal is posted to the main looper one second later, so the success text stays
    // visible briefly.
    Handler(Looper.getMainLooper()).postDelayed({
      dialog.dismiss()
    }, 1000)
  }
}
