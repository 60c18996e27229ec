/*
 * Shows a two-panel rating dialog: a star panel whose title, message, icon and positive-button
 * label follow the chosen star count, and a feedback panel with a text box. onCreate builds the
 * view bindings by hand, makes the dialog its own click and rating listener, and applies icons and
 * colors from args.ratingModel. onRatingChanged stores the star count in selectedRating, and
 * onClick reads it to choose between dismissing, the high-rating callback and the low-rating
 * callback. Several exits write "show_never" to preferences, and show() resets "session_count" to
 * 0 each time it actually displays the dialog, which needs an active Wi-Fi, cellular or Ethernet
 * network.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evvolor.qrcodescanner.R
import com.github.nikartm.button.FitButton

/**
 * The dialog is built with theme id 0 and acts as the listener for its own rating bar and buttons,
 * so all clicks and rating changes come back into onClick and onRatingChanged.
 */
class RatingDialog(
    activity: FragmentActivity,
    private val args: RatingDialogArgs
) : Dialog(activity, 0), RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    /**
     * These view references are assigned only in onCreate from the binding; onClick and
     * onRatingChanged use them, so calling either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textViewDialogTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var textViewDialogButtonNegative: FitButton
    private lateinit var textViewDialogButtonPositive: FitButton
    private lateinit var textViewFeedbackTitle: TextView
    private lateinit var textViewFeedbackSubmit: FitButton
    private lateinit var textViewFeedbackCancel: FitButton
    private lateinit var editTextFeedback: EditText
    private lateinit var ratingBar: RatingBar
    private lateinit var icon: ImageView
    private lateinit var btnCloseRating: ImageView
    private lateinit var btnCloseFeedback: ImageView
    /**
     * A private preferences file. The keys "show_never" and "session_count" are written
     * here and nowhere else in this class.
     */
    private val prefs: SharedPreferences = activity.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE)
    /**
     * Only ratings at or above this value take the high-rating path in onClick, so with 5 only a
     * five-star rating counts as high.
     */
    private val threshold = 5
    /**
     * -1 means no rating has reached onRatingChanged yet; onClick treats it as "nothing chosen"
     * and just dismisses.
     */
    private var selectedRating = -1
    /**
     * Assigned in onCreate; showFeedbackPanel and onCreate's later steps depend on it being set
     * first.
     */
    private lateinit var binding: RatingDialogBinding

    /**
     * Writes to the passed dialog's preferences rather than this one's; both open the same
     * "RatingDialog" file, so the flag lands in the same place, and apply() saves it
     * asynchronously.
     */
    fun setNeverShowAgain(dialog: RatingDialog) {
        dialog.prefs.edit().putBoolean("show_never", true).apply()
    }

    /**
     * Stores the given count under "session_count"; the only caller here is show(), which passes 0
     * after the dialog is displayed.
     */
    fun saveSessionCount(i: Int) {
        prefs.edit().putInt("session_count", i).apply()
    }

    /**
     * Swaps panels by visibility only; GONE on the rating panel means it takes no space in the
     * ScrollView while the feedback panel is visible.
     */
    fun showFeedbackPanel() {
        binding.rating.root.visibility = View.GONE
        binding.feedback.root.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        val id = view.id
        // The positive button's action depends on selectedRating: -1 dismisses; 5 or more sets the
        // never flag, calls the high callback with isHigh=true and dismisses; anything else,
        // including 0, calls the low callback and leaves the dialog open.
        if (id == R.id.dialog_rating_button_positive) {
            val i = selectedRating
            when {
                i == -1 -> {
                    dismiss()
                }
                i >= threshold -> {
                    setNeverShowAgain(this@RatingDialog)
                    val e = this@RatingDialog.args.highRatingCallback
                    e?.onResult(this@RatingDialog, selectedRating, true)
                    dismiss()
                }
                else -> {
                    // The dialog is not dismissed here, so whatever the low-rating callback does
                    // (for example moving to the feedback panel) happens while the dialog is still
                    // showing.
                    val f = this@RatingDialog.args.lowRatingCallback
                    f?.onResult(this@RatingDialog, i, false)
                }
            }
        } else if (id == R.id.dialog_rating_button_negative) {
            // The negative button marks the dialog as never to be shown again before closing it.
            setNeverShowAgain(this@RatingDialog)
            dismiss()
        } else if (id == R.id.dialog_rating_button_feedback_submit) {
            // The never flag is written before the text is checked, so a submit press with empty
            // text still sets it even though the dialog stays open.
            setNeverShowAgain(this@RatingDialog)
            // The trim predicate drops every character at or below a space, so control characters
            // count as blank; a box holding only "  \n" becomes empty and triggers the shake.
            val feedback = editTextFeedback.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(feedback)) {
                editTextFeedback.startAnimation(AnimationUtils.loadAnimation(editTextFeedback.context, R.anim.shake))
            } else {
                Toast.makeText(context, context.getString(R.string.thanks_for_valuable_feedback), Toast.LENGTH_SHORT).show()
                // The task runs on a new background thread so the dialog can dismiss at once; the
                // trimmed text is passed in, not read from the view later.
                Thread(FeedbackSubmitTask(2, this@RatingDialog, feedback)).start()
                dismiss()
            }
        } else if (id == R.id.dialog_rating_button_feedback_cancel) {
            // Cancel on the feedback panel only dismisses and leaves "show_never" unchanged.
            dismiss()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this@RatingDialog.window
        // A transparent window background lets the layout's own panel backgrounds set the dialog's
        // visible shape.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val content = layoutInflater.inflate(R.layout.dialog_rating, null, false)
        // Each required child is looked up and a missing one fails fast with its resource name;
        // lookups are scoped to the feedback or rating panel because both panels reuse ids such as
        // background and marginBot.
        val feedbackView = ViewBindings.findChildViewById(content, R.id.feedback) ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.feedback))
        val feedBackInner = ViewBindings.findChildViewById(feedbackView, R.id.background) ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.background))
        val feedCancel = ViewBindings.findChildViewById(feedbackView, R.id.btnCloseFeedback) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.btnCloseFeedback))
        val dialogFeedbackIcon = ViewBindings.findChildViewById(feedbackView, R.id.dialog_feedback_icon) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.dialog_feedback_icon))
        val dialogRatingCancel = ViewBindings.findChildViewById(feedbackView, R.id.dialog_rating_button_feedback_cancel) as FitButton? ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.dialog_rating_button_feedback_cancel))
        val dialogRatingOk = ViewBindings.findChildViewById(feedbackView, R.id.dialog_rating_button_feedback_submit) as FitButton? ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.dialog_rating_button_feedback_submit))
        val dialogRatingFeedback = ViewBindings.findChildViewById(feedbackView, R.id.dialog_rating_feedback) as EditText? ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.dialog_rating_feedback))
        val dialogRatingTitle = ViewBindings.findChildViewById(feedbackView, R.id.dialog_rating_feedback_title) as TextView? ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.dialog_rating_feedback_title))
        // The panel root is passed twice to FeedbackBinding, once as the root and once as the
        // named constraint layout.
        val mConstraintLayout = feedbackView as ConstraintLayout
        val marginBot = ViewBindings.findChildViewById(feedbackView, R.id.marginBot) ?: throw NullPointerException("Missing required view with ID: " + feedbackView.resources.getResourceName(R.id.marginBot))
        val feedbackBinding = FeedbackBinding(mConstraintLayout, feedBackInner, feedCancel,
            dialogFeedbackIcon, dialogRatingCancel, dialogRatingOk, dialogRatingFeedback, dialogRatingTitle, mConstraintLayout, marginBot)
        val ratingView = ViewBindings.findChildViewById(content, R.id.rating) ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.rating))
        val ratingBackground = ViewBindings.findChildViewById(ratingView, R.id.background) ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.background))
        val btnCloseRating = ViewBindings.findChildViewById(ratingView, R.id.btnCloseRating) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.btnCloseRating))
        val dialogRatingNegative = ViewBindings.findChildViewById(ratingView, R.id.dialog_rating_button_negative) as FitButton? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.dialog_rating_button_negative))
        val dialogRatingPositive = ViewBindings.findChildViewById(ratingView, R.id.dialog_rating_button_positive) as FitButton? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.dialog_rating_button_positive))
        val dialogRatingContent = ViewBindings.findChildViewById(ratingView, R.id.dialog_rating_content) as TextView? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.dialog_rating_content))
        val dialogRatingIcon = ViewBindings.findChildViewById(ratingView, R.id.dialog_rating_icon) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.dialog_rating_icon))
        val ivRatingBar = ViewBindings.findChildViewById(ratingView, R.id.dialog_rating_rating_bar) as RatingBar? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.dialog_rating_rating_bar))
        val ratingTitle = ViewBindings.findChildViewById(ratingView, R.id.dialog_rating_title) as TextView? ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.dialog_rating_title))
        val guidline = ViewBindings.findChildViewById(ratingView, R.id.guildline) ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.guildline))
        val mainRatingConstraint = ratingView as ConstraintLayout
        val ratingBot = ViewBindings.findChildViewById(ratingView, R.id.marginBot) ?: throw NullPointerException("Missing required view with ID: " + ratingView.resources.getResourceName(R.id.marginBot))
        val ratingContent = RatingContentBinding(mainRatingConstraint, ratingBackground, btnCloseRating,
            dialogRatingNegative, dialogRatingPositive, dialogRatingContent, dialogRatingIcon, ivRatingBar,
            ratingTitle, guidline, mainRatingConstraint, ratingBot)
        // The inflated root is cast to ScrollView; a layout whose root is another type throws
        // ClassCastException here.
        binding = RatingDialogBinding(content as ScrollView, feedbackBinding, ratingContent)
        setContentView(binding.root)
        textViewDialogTitle = binding.rating.dialogRatingTitle
        tvMessage = binding.rating.dialogRatingContent
        textViewDialogButtonNegative = binding.rating.dialogRatingButtonNegative
        textViewDialogButtonPositive = binding.rating.dialogRatingButtonPositive
        textViewFeedbackTitle = binding.feedback.dialogRatingFeedbackTitle
        textViewFeedbackSubmit = binding.feedback.dialogRatingButtonFeedbackSubmit
        textViewFeedbackCancel = binding.feedback.dialogRatingButtonFeedbackCancel
        ratingBar = binding.rating.dialogRatingRatingBar
        icon = binding.rating.dialogRatingIcon
        this.btnCloseRating = binding.rating.btnCloseRating
        btnCloseFeedback = binding.feedback.btnCloseFeedback
        editTextFeedback = binding.feedback.dialogRatingFeedback
        // The titles and hint set here are initial texts; onRatingChanged replaces the rating
        // title for ratings 1 to 5.
        textViewDialogTitle.text = context.getString(R.string.rating_dialog_experience)
        textViewFeedbackTitle.text = context.getString(R.string.rating_dialog_feedback_title)
        editTextFeedback.setHint(context.getString(R.string.rating_dialog_suggestions))
        textViewDialogButtonNegative.setOnClickListener(this@RatingDialog)
        textViewDialogButtonNegative.setText(textViewDialogButtonNegative.context.getString(R.string.rating_dialog_never))
        // Because visibility was set to INVISIBLE just before, the following block always runs; it
        // restyles the button with a pink fill and white text, and the fill is replaced again by
        // the main color further down.
        textViewDialogButtonNegative.visibility = View.INVISIBLE
        if (textViewDialogButtonNegative.visibility == View.INVISIBLE) {
            textViewDialogButtonNegative.setButtonColor(ContextCompat.getColor(textViewDialogButtonNegative.context, R.color.pink_primary_f9afb6))
            val mNewUiAttr = textViewDialogButtonNegative.uiAttr!!
            val adapter = mNewUiAttr.adapter as ViewHolderAdapter
            // FitButton text color is changed through the adapter's style object, and
            // requestLayout makes the button redraw with it.
            adapter.getStyle().fontColor = Color.WHITE
            textViewDialogButtonNegative.requestLayout()
        }
        textViewDialogButtonPositive.setOnClickListener(this@RatingDialog)
        textViewDialogButtonPositive.setText(textViewDialogButtonPositive.context.getString(R.string.rating_dialog_maybe_later))
        textViewFeedbackSubmit.setOnClickListener(this@RatingDialog)
        textViewFeedbackSubmit.setText(textViewFeedbackSubmit.context.getString(R.string.rating_dialog_submit))
        textViewFeedbackCancel.setOnClickListener(this@RatingDialog)
        textViewFeedbackCancel.setText(textViewFeedbackCancel.context.getString(R.string.rating_dialog_cancel))
        icon.setImageResource(this@RatingDialog.args.ratingModel.rating0StarIcon)
        // For a fixed rating the bar is set to 5 and made read-only, and onRatingChanged is called
        // by hand; the listener is attached only afterwards, so setting the rating alone would not
        // update the title, message, icon or button label.
        if (this@RatingDialog.args.isRatingFixed) {
            ratingBar.rating = 5.0f
            ratingBar.setIsIndicator(true)
            onRatingChanged(this@RatingDialog.ratingBar, 5.0f, false)
        }
        ratingBar.onRatingBarChangeListener = this@RatingDialog
        // Default callbacks are filled in only when the caller supplied none, and they are written
        // back into args, so later dialogs built from the same args reuse them.
        if (this@RatingDialog.args.highRatingCallback == null) {
            this@RatingDialog.args.highRatingCallback = RatingCallback(this@RatingDialog, 0)
        }
        if (this@RatingDialog.args.lowRatingCallback == null) {
            this@RatingDialog.args.lowRatingCallback = RatingCallback(this@RatingDialog, 1)
        }
        // Each close icon gets its own listener, told apart by the second argument (0 for the
        // rating panel, 1 for the feedback panel).
        this@RatingDialog.btnCloseRating.setOnClickListener(DismissClickListener(this@RatingDialog, 0))
        btnCloseFeedback.setOnClickListener(DismissClickListener(this@RatingDialog, 1))
        binding.feedback.dialogFeedbackIcon.setImageResource(this@RatingDialog.args.ratingModel.feedbackIcon)
        val mMainColor = this@RatingDialog.args.ratingModel.mainColor
        // The negative and cancel buttons use the main color, and the positive and submit buttons
        // become white with main-color text; the transparent backgrounds set afterwards clear only
        // the view background, not the button fill.
        textViewDialogButtonNegative.setButtonColor(mMainColor)
        textViewFeedbackCancel.setButtonColor(mMainColor)
        textViewDialogButtonPositive.setButtonColor(Color.WHITE)
        textViewFeedbackSubmit.setButtonColor(Color.WHITE)
        val mNewUiAttr2 = textViewDialogButtonPositive.uiAttr!!
        val adapter2 = mNewUiAttr2.adapter as ViewHolderAdapter
        adapter2.getStyle().fontColor = mMainColor
        textViewDialogButtonPositive.requestLayout()
        val mNewUiAttr3 = textViewFeedbackSubmit.uiAttr!!
        val adapter3 = mNewUiAttr3.adapter as ViewHolderAdapter
        adapter3.getStyle().fontColor = mMainColor
        textViewFeedbackSubmit.requestLayout()
        textViewDialogButtonNegative.setBackgroundResource(android.R.color.transparent)
        textViewFeedbackCancel.setBackgroundResource(android.R.color.transparent)
        // Feedback-first mode hides the rating panel right away, so the user sees only the text
        // box.
        if (this@RatingDialog.args.showFeedbackFirst) {
            showFeedbackPanel()
        }
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Reads the bar's current value instead of the rating argument and truncates it, so 3.5
        // stars gives 3; this works both for user changes and for the manual call from onCreate.
        selectedRating = ratingBar.rating.toInt()
        val ratingModel = this.args.ratingModel
        val iconRes = when (selectedRating) {
            1 -> {
                textViewDialogTitle.text = context.getString(R.string._1_star_oopsie)
                tvMessage.text = context.getString(R.string._1_star_message)
                ratingModel.rating1StarIcon
            }
            2 -> {
                textViewDialogTitle.text = context.getString(R.string._2_stars)
                tvMessage.text = context.getString(R.string._2_stars_messsage)
                ratingModel.rating2StarIcon
            }
            3 -> {
                textViewDialogTitle.text = context.getString(R.string._3_stars)
                tvMessage.text = context.getString(R.string._3_stars_message)
                ratingModel.rating3StarIcon
            }
            4 -> {
                textViewDialogTitle.text = context.getString(R.string._4_stars)
                tvMessage.text = context.getString(R.string._4_stars_messages)
                ratingModel.rating4StarIcon
            }
            5 -> {
                textViewDialogTitle.text = context.getString(R.string._5_stars)
                tvMessage.text = context.getString(R.string._5_stars_message)
                ratingModel.rating5StarIcon
            }
            else -> ratingModel.rating0StarIcon
        }
        // Ratings 1 to 4 label the positive button for feedback and every other value, 0 and 5
        // included, labels it for submit; a 0 still takes onClick's low-rating path.
        textViewDialogButtonPositive.setText(when {
            selectedRating in 1..4 -> context.getString(R.string.feedback)
            else -> context.getString(R.string.submit)
        })
        icon.setImageResource(iconRes)
    }

    override fun show() {
        // The dialog is only shown while a Wi-Fi, cellular or Ethernet connection is active.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, show() returns without displaying
        // anything and without touching preferences.
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    // Both branches do the same thing: prepare, display only if not already
                    // showing, and reset "session_count" to 0, so a repeated call while the dialog
                    // is visible changes nothing.
                    if (this.args.isRatingFixed) {
                        ViewBindings.prepareDialog()
                        if (!isShowing) {
                            super.show()
                            saveSessionCount(0)
                            return
                        }
                        return
                    }
                    ViewBindings.prepareDialog()
                    if (!isShowing) {
                        super.show()
                        saveSessionCount(0)
                    }
                }
            }
        }
    }
}
