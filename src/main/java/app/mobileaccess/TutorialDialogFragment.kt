/*
 * Full-screen dialog that pages through tutorial cards in a ViewPager with a circle indicator;
 * each card shows an image and description from a TutorialInfo. If no list is set before the view
 * is built, two default cards are created and stored in tutorialInfoList, which the adapter reads.
 * On the last card, a help action appears when a listener exists and a got-it action appears
 * otherwise.
 */
package app.mobileaccess

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.jalletia.parkplace.R
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import me.relex.circleindicator.CircleIndicator

/**
 * The listener arrives through the constructor; Android recreates fragments with the no-argument
 * one, leaving listener null and the other fields at their defaults.
 */
@SuppressLint("ValidFragment")
class TutorialDialogFragment constructor(var listener: TutorialDismissListener?) : androidx.fragment.app.DialogFragment() {

    constructor() : this(null)

    lateinit var viewPager: ViewPager
    lateinit var viewIndicator: CircleIndicator
    lateinit var btnDismiss: ImageButton
    var tutorialInfoList: ArrayList<TutorialInfo>? = null
    var titleEnabled: Boolean = false
    /**
     * Read only in onCreateView, so this and titleEnabled must be set before the view is built.
     */
    var showCloseButton: Boolean = false

    interface TutorialDismissListener {
        fun onTutorialDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog_NoTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(R.layout.dialog_tutorial, container, false)
        viewPager = rootView.findViewById(R.id.mViewPager)
        viewIndicator = rootView.findViewById(R.id.viewCircleIndicator)
        btnDismiss = rootView.findViewById(R.id.btn_close)

        if (showCloseButton) btnDismiss.visibility = View.VISIBLE else btnDismiss.visibility = View.GONE

        btnDismiss.setOnClickListener {
            dismiss()
        }

        // The default pages are kept in tutorialInfoList, which the pages read back
        viewPager.adapter = TutorialPagerAdapter(context = requireContext(),
                showTitle = titleEnabled,
                items = tutorialInfoList ?: arrayListOf(
                        TutorialInfo(R.drawable.icon_tutorial4, resources.getString(R.string.mobile_access_instr_card_activated)),
                        TutorialInfo(R.drawable.icon_tutorial5, resources.getString(R.string.mobile_access_instr_delete_not_app))
                ).also { tutorialInfoList = it }, dismissListener = object : TutorialDismissListener {
            override fun onTutorialDismissed() {
                this@TutorialDialogFragment.dismiss()
            }
        })
        viewIndicator.setViewPager(viewPager)

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog covers the screen with the
        // tutorial background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.color_mobile_access_tutorial_background)))
    }

    /**
     * Inner class, so it can read the fragment's tutorialInfoList and listener. getCount counts
     * items while instantiateItem reads tutorialInfoList; onCreateView passes the same list to
     * both.
     */
    inner class TutorialPagerAdapter(context: Context,
                                     val showTitle: Boolean,
                                     val items: ArrayList<TutorialInfo>?,
                                     var dismissListener: TutorialDismissListener?) : PagerAdapter() {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        private inner class CardClickListener(val position: Int,
                                              val nextCardButton: TextView,
                                              val tutorialDialogFragment: TutorialDialogFragment,
                                              val helpToReadDevice: TextView) : View.OnClickListener {

            // Notifies the fragment's listener first, then dismisses the dialog.
            override fun onClick(v: View?) {
                tutorialDialogFragment.listener?.onTutorialDismissed()
                tutorialDialogFragment.dismiss()
            }
        }

        private inner class Card2ClickListener(val position: Int,
                                               val nextCardButton: TextView) : View.OnClickListener {

            /**
             * Only forwards to dismissListener, which onCreateView sets to dismiss the dialog
             * without notifying listener.
             */
            override fun onClick(v: View?) {
                dismissListener?.onTutorialDismissed()
            }
        }

        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            val itemView = inflater.inflate(R.layout.item_tutorial, view, false)
            val item = tutorialInfoList!![position]

            val tvDescription = itemView.findViewById(R.id.tvDescription) as TextView
            val img = itemView.findViewById(R.id.imgTutorial) as ImageView
            val tvGotIt = itemView.findViewById(R.id.tvGotIt) as TextView
            val tvTitle = itemView.findViewById(R.id.tvTitle) as TextView
            val tvNeedHelp = itemView.findViewById(R.id.tvNeedHelp) as TextView

            tvDescription.text = item.description
            img.setImageResource(item.imageID)
            if (showTitle) tvTitle.visibility = View.VISIBLE else tvTitle.visibility = View.GONE


            tvNeedHelp.setOnClickListener(CardClickListener(position, tvGotIt, this@TutorialDialogFragment, tvNeedHelp))
            tvGotIt.setOnClickListener(Card2ClickListener(position, tvGotIt))


            // With the two default cards, lastIndex is 1, so only position 1 shows an action.
            val lastIndex = (tutorialInfoList?.size ?: 0) - 1
            println("instantiateItem: position = $position")
            println("instantiateItem: lastIndex = $lastIndex")

            // With a listener, got-it stays hidden and help shows on the last card; without one,
            // the reverse. INVISIBLE keeps the view's layout space.
            if (listener != null) {
                tvGotIt.visibility = View.INVISIBLE
                if (position >= lastIndex) tvNeedHelp.visibility = View.VISIBLE else tvNeedHelp.visibility = View.INVISIBLE
            } else {
                tvNeedHelp.visibility = View.INVISIBLE
                if (position >= lastIndex) tvGotIt.visibility = View.VISIBLE else tvGotIt.visibility = View.INVISIBLE
            }

            // Returning the view itself as the page key lets isViewFromObject match by identity
            // and lets destroyItem cast it back to remove it.
            view.addView(itemView, 0)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Nothing is saved, so pages are rebuilt from the list each time.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
        }
    }

    companion object
}
