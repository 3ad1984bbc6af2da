/*
 * Walks one opinion poll from the list through each question to Submit, checking the pairs the
 * server stores. It then reopens polls to check a stored answer and the expired case. Three
 * helpers keep the steps short: open taps a title and takes the activity started next, shownTexts
 * reads every text on the poll screen, and answers flattens pollAnswers into question id and
 * answer text pairs in stored order. Server state is changed before the screens that read it load.
 */
package com.sellatro.globalretailer.opinionpoll

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import com.sellatro.globalretailer.AppTest
import com.sellatro.globalretailer.all
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.opinionpoll.express.ExpressOpinionPollActivity
import com.sellatro.globalretailer.opinionpoll.express.ZoomImageActivity
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity
import com.sellatro.globalretailer.texts
import com.sellatro.globalretailer.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import shopserver.ShopServer
import shopserver.l
import shopserver.list
import shopserver.s

class PollsTest : AppTest() {
    /**
     * run makes the list the receiver for both the click and next(); the !! fails the test if no
     * poll screen started.
     */
    private fun OpinionPollListActivity.open(poll: String): ExpressOpinionPollActivity = run { click(poll); next()!! }
    private val ExpressOpinionPollActivity.shownTexts get() = window.decorView.texts()
    /**
     * A list of pairs keeps order, so the final comparison checks both the values and the order in
     * which they were stored.
     */
    private fun answers() = ShopServer.state.list("pollAnswers").map { it.l("pollQuestionId") to it.s("answerText") }

    @Test
    fun listsThePollsAndStoresEachAnswer() {
        // the looks question asks for 1 to 2 choices
        ShopServer.state.list("polls")[0].list("questions")[1].apply { put("minLength", 1L); put("maxLength", 2L) }
        // The list is opened from home's drawer after the question limits are set, so it loads the
        // changed poll.
        val list = launchHome().run { drawerRow("Opinion poll"); next<OpinionPollListActivity>()!! }
        assertTrue(list.window.decorView.texts().containsAll(listOf("Your store experience", "Expired on 31-Dec-2030", "Festive collection")))
        val poll = list.open("Your store experience")
        assertTrue("How was your last visit?" in poll.shownTexts)
        // Only the first question's own choice type shows: no yes/no or rating options, and
        // neither the text card nor the spinner card.
        assertTrue(poll.shownTexts.none { it == "Yes" || it == "Terrible" })
        assertFalse(poll.findViewById<View>(R.id.cardViewText)!!.isShown || poll.findViewById<View>(R.id.cardViewSpinner)!!.isShown)
        // Next with nothing chosen must show a prompt and store no answer.
        poll.click("Next")
        assertTrue("Please select any one" in poll.shownTexts)
        assertEquals(emptyList<Any>(), answers())
        poll.click("Good")
        poll.click("Next")
        assertTrue("Which looks do you like?" in poll.shownTexts)
        // Both looks: the first ticked, the second chosen on its zoomed picture
        poll.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).all().filterIsInstance<CheckBox>().single().performClick()
        ((poll.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(1)) as ViewGroup).performClick()
        // The row's click starts the zoom screen through the application, so its intent comes from
        // the app's shadow and the activity is built from it here.
        val zoomIntent = shadowOf(app).nextStartedActivity
        val zoom = start<ZoomImageActivity>(zoomIntent)
        // Ticking the option on the zoom screen and pressing home sets the result that carries the
        // choice back.
        zoom.findViewById<CheckBox>(R.id.txvOptionText)!!.performClick()
        zoom.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // The zoom screen's own result code and intent are fed to the poll screen as if the zoom
        // screen had finished.
        shadowOf(poll).receiveResult(zoomIntent, shadowOf(zoom).resultCode, shadowOf(zoom).resultIntent)
        poll.click("Next")
        // The third question takes free text.
        poll.findViewById<EditText>(R.id.editText)!!.setText("Linen shirts")
        poll.click("Next")
        // The fourth question is a rating one, so its levels show and Yes does not.
        assertTrue("Terrible" in poll.shownTexts && "Yes" !in poll.shownTexts)
        // The radio button is checked directly rather than clicked.
        poll.findViewById<RadioButton>(R.id.radio_button_good)!!.isChecked = true
        poll.click("Submit")
        // Both looks were chosen, so question 2 stores two values joined by a comma, and the good
        // rating button is stored as 4.
        assertEquals(listOf(1L to "2", 2L to "4,5", 3L to "Linen shirts", 4L to "4"), answers())
        // Submit closes the poll screen.
        assertTrue(poll.isFinishing)
        // Opened again, the poll shows the stored answer
        val again = list.open("Your store experience")
        // On reopening, exactly one CheckBox reads Good and it is ticked.
        assertTrue(again.window.decorView.withText("Good").filterIsInstance<CheckBox>().single().isChecked)
        // An expired poll shows the server's message
        assertTrue("This opinion poll has expired." in list.open("Festive collection").shownTexts)
        // Open again, its yes/no question shows Yes and No only
        ShopServer.state.list("polls").last()["endTime"] = "2030-12-31T00:00:00"
        // With the end time moved forward, the same poll opens with its questions instead of the
        // expiry message.
        val yesNo = list.open("Festive collection").shownTexts
        assertTrue(yesNo.toString(), "Yes" in yesNo && "Terrible" !in yesNo)
    }
}
