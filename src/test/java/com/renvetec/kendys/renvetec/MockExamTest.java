/*
 * Plays the fifty-question mock exam through its buttons and checks the counters, the feedback
 * popups and the final dialog's two exits. The right name is worked out from the picture shown, so
 * the tests do not depend on which question comes up or in what order.
 */
package com.renvetec.kendys.renvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

public class MockExamTest extends AppHost {
    /**
     * The four answer buttons, searched in this order.
     */
    static final int[] ANSWERS = {R.id.btn_answer1, R.id.btn_answer2, R.id.btn_answer3, R.id.btn_answer4};

    /** The right name for the sign on screen, found from its picture. */
    String rightAnswer() {
        QuestionLibrary library = new QuestionLibrary();
        // The shown picture is identified by the drawable resource it was created from.
        int picture = pictureOf(((ImageView) onScreen(R.id.iv_roadsign)).getDrawable());
        // roadsign and answers are read as parallel arrays, so the picture's index gives its name;
        // a fresh QuestionLibrary is assumed to hold the same arrays as the exam's.
        return library.answers[Arrays.asList(library.roadsign).indexOf(picture)];
    }

    /** Answers the question on screen, rightly or wrongly, and returns the right name. */
    String answer(boolean right) {
        String rightName = rightAnswer();
        for (int id : ANSWERS) {
            Button button = onScreen(id);
            // Comparing the match with right picks the first correct button when right is true and
            // the first wrong button otherwise.
            if (button.getText().toString().equals(rightName) == right) {
                click(button);
                return rightName;
            }
        }
        // Reached only when no button fits the request, for example when none shows the right
        // name.
        throw new AssertionError("no such answer for " + rightName);
    }

    String question() {
        return ((TextView) onScreen(R.id.tv_question)).getText().toString();
    }

    String score() {
        return ((TextView) onScreen(R.id.tv_score)).getText().toString();
    }

    @Test
    public void answeringAllFiftyRightScoresFiftyAndExitOpensLessons() {
        open(R.id.nav_mockups_exam);
        assertEquals("Question: 1/50", question());
        assertEquals("Score: 0", score());
        // Turns 1 to 49 each advance the counter to turn + 1; the fiftieth answer comes after the
        // loop because it ends the exam instead.
        for (int turn = 1; turn < 50; turn++) {
            answer(true);
            assertEquals("Correct!", text(popup(), R.id.titleTv));
            assertEquals("Question: " + (turn + 1) + "/50", question());
        }
        answer(true);
        assertEquals("Score: 50", score());
        Dialog complete = popup();
        // The expected text keeps the space before "/50" exactly as the dialog formats it.
        assertEquals("Your score is: 50 /50", text(complete, R.id.messageTv));

        click(complete.findViewById(R.id.btn_exit));
        assertTrue(shown() instanceof Lesson);
    }

    @Test
    public void wrongAnswersShowTheRightOneAndAgainStartsANewExam() {
        open(R.id.nav_mockups_exam);
        for (int turn = 1; turn < 50; turn++) {
            String right = answer(false);
            assertEquals("Wrong!!", text(popup(), R.id.titleTv));
            assertEquals(right, text(popup(), R.id.rightAnswer));
        }
        // After 49 wrong answers the counter still reads 50/50, not past it.
        assertEquals("Question: 50/50", question());
        answer(false);
        assertEquals("Your score is: 0 /50", text(popup(), R.id.messageTv));

        // Again must replace the finished exam with a new Mockups_Exam starting from question 1.
        click(popup().findViewById(R.id.btn_again));
        assertTrue(shown() instanceof Mockups_Exam);
        assertEquals("Question: 1/50", question());
    }
}
