/*
 * Tests the help centre and the question screens against the test shop server, with buyer01 logged
 * in. Help topics are read from an expandable list whose click passes a Help entity to the detail
 * screen. A question is added and then read back through its detail screen, and both results are
 * checked in the server's "questions" rows.
 */
package com.norlemex.estore.my;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.my.OldShop.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Help;
import com.norlemex.estore.entity.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs under Robolectric with MyApplication, so the screens are built in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HelpQuestionTest {

    /**
     * Every test begins with a freshly started server and buyer01's stored login.
     */
    @Before
    public void setUp() {
        start("buyer01");
    }

    /**
     * Group 1 is expanded before the click because getFlatListPosition only maps a child to a list
     * position while its group is expanded. The started intent carries the chosen Help, and its
     * detail screen then loads the answer text.
     */
    @Test
    public void helpCentreOpensAnAnswer() {
        HelpActivity screen = open(HelpActivity.class);
        ExpandableListView list = screen.findViewById(R.id.list_help);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        list.expandGroup(1);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        Intent detail = next(screen);
        assertEquals("How do I buy a shop?", ((Help) detail.getSerializableExtra("entity")).getName());

        HelpDetailActivity detailScreen = open(HelpDetailActivity.class, detail);
        waitFor(() -> text(detailScreen.getWindow().getDecorView(), R.id.text_content).startsWith("Choose a shop"));
    }

    /**
     * Submitting with only a title is refused with the description toast. With a description, the
     * question is saved with shopTypeId "16". The detail screen is then opened for question 1,
     * whose browse count reads 13 afterwards.
     */
    @Test
    public void askAQuestionAndReadOne() {
        QuestionActivity screen = open(QuestionActivity.class);
        click(screen, R.id.btn_right);
        QuestionAddActivity add = open(QuestionAddActivity.class, next(screen));
        type(add, R.id.edit_title, "How long is a transfer?");
        click(add, R.id.btn_submit);
        waitForToast(R.string.question_add_desc_empty);
        type(add, R.id.edit_desc, "For a Tmall shop.");
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        assertEquals("16", shop.db().find("questions", "title", "How long is a transfer?").get("shopTypeId").getAsString());

        Question question = new Question();
        question.setId(1);
        QuestionDetailActivity detail = open(QuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("entity", question));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.text_title).equals("Can a Tmall shop change its owner?"));
        assertEquals(13, shop.db().find("questions", "id", 1).get("browse").getAsInt());
    }
}
