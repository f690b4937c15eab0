/*
 * Opens the about-us, two-ways and login-form dialogs on a plain Robolectric activity and clicks
 * their buttons. Each test subclasses a dialog with hooks that append a name to calls, or, for the
 * login form, collect the submitted choices, so the order of hook calls can be compared as a list.
 * The wrapped Dialog is reached through each object's dialog field. idle() runs the main looper
 * wherever a step's effect is delivered through it.
 */
package com.telneno.thaitvplus.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.telneno.thaitvplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens each dialog of dialog/ on its own layout and theme (the numbers the code names), and
 * works its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this record of hook calls starts empty every
     * time.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutUsShowsTheVersionAndItsButtonCallsSubmit() {
        CustomAboutUsDialog about = new CustomAboutUsDialog(activity, true, true) {
            public void onClickCancel() { calls.add("cancel"); }
            public void onClickSubmit() { calls.add("submit"); }
            public void onCancelDialog() { calls.add("back"); }
        };
        about.show();
        assertTrue(about.dialog.isShowing());
        assertEquals("Version 1.0", ((TextView) about.dialog.findViewById(R.id.content_about_us_version)).getText().toString());

        about.dialog.findViewById(R.id.submit).performClick();
        assertEquals(Arrays.asList("submit"), calls);
        assertFalse(about.dialog.isShowing());

        about.show();
        // Dialog.cancel, like a back press, delivers its cancel through a message, so idle() must
        // run before the back hook appears in calls.
        about.dialog.cancel();
        idle();
        assertEquals(Arrays.asList("submit", "back"), calls);
    }

    private CustomTwoWaysDialog twoWays(String submitText, String cancelText) {
        return new CustomTwoWaysDialog(activity, true, false, "ขออภัย", "ไม่มีข้อมูล", submitText, cancelText) {
            public void onClickCancel() { calls.add("cancel"); }
            public void onClickSubmit() { calls.add("submit"); }
            public void onCancelDialog() { calls.add("back"); }
        };
    }

    @Test
    public void twoWaysButtonsCallTheirHooksAndAButtonWithoutTextIsHidden() {
        CustomTwoWaysDialog confirm = twoWays("ตกลง", "ยกเลิก");
        confirm.show();
        assertEquals("ขออภัย", ((TextView) confirm.dialog.findViewById(R.id.content_login_form_title)).getText().toString());
        assertEquals("ไม่มีข้อมูล", ((TextView) confirm.dialog.findViewById(R.id.content_two_ways_message)).getText().toString());
        confirm.dialog.findViewById(R.id.cancel).performClick();
        assertFalse(confirm.dialog.isShowing());
        confirm.show();
        confirm.dialog.findViewById(R.id.submit).performClick();
        assertFalse(confirm.dialog.isShowing());
        // Each button closes the dialog and calls its own hook exactly once.
        assertEquals(Arrays.asList("cancel", "submit"), calls);

        // With no cancel text the dialog should show only its submit button.
        CustomTwoWaysDialog single = twoWays("ตกลง", null);
        single.show();
        assertEquals(View.GONE, single.dialog.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.VISIBLE, single.dialog.findViewById(R.id.submit).getVisibility());
    }

    private static ArrayList<String> options(String... values) {
        ArrayList<String> list = new ArrayList<String>();
        // Index 0 of every list is the placeholder, so a real choice starts at index 1; in the
        // province list, index 2 is "เชียงใหม่".
        list.add("-- เลือก --");
        list.addAll(Arrays.asList(values));
        return list;
    }

    @Test
    public void loginFormRefusesAPlaceholderEntryThenSubmitsTheChoices() {
        final List<String> submitted = new ArrayList<String>();
        CustomLoginFormDialog form = new CustomLoginFormDialog(activity, true, true, "ลงทะเบียน", "ส่ง", "ข้าม",
                options("ปริญญาตรี"), options("ต่ำกว่า 15,000 บาท"), options("ดูหนัง"),
                options("กรุงเทพมหานคร", "เชียงใหม่"), options("ไทย")) {
            public void onClickCancel() { calls.add("cancel"); }
            public void onClickSubmit(String education, String salary, String hobby, String province, String country) {
                submitted.addAll(Arrays.asList(education, salary, hobby, province, country));
            }
            public void onCancelDialog() { calls.add("back"); }
        };
        form.show();
        idle();
        View submit = form.dialog.findViewById(R.id.submit);

        // With every spinner still on its placeholder, submit must show the toast, keep the dialog
        // open and not call the hook.
        submit.performClick();
        assertTrue(submitted.isEmpty());
        assertTrue(form.dialog.isShowing());
        assertEquals("กรุณากรอกข้อมูลให้ครบถ้วน", ShadowToast.getTextOfLatestToast());

        // Sets the spinners one at a time, country before province, and submits after each. The
        // first four submits must be refused; only the fifth, with no placeholder left, goes
        // through.
        int[] ids = {R.id.education, R.id.salary, R.id.hobby, R.id.country, R.id.province};
        int[] picks = {1, 1, 1, 1, 2};
        for (int i = 0; i < ids.length; i++) {
            ((Spinner) form.dialog.findViewById(ids[i])).setSelection(picks[i]);
            // Lets the spinner's new selection reach the form before the next submit.
            idle();
            submit.performClick();
            assertEquals(i < ids.length - 1, submitted.isEmpty());
        }
        // The choices come back in the hook's parameter order (education, salary, hobby, province,
        // country), not in the order they were picked.
        assertEquals(Arrays.asList("ปริญญาตรี", "ต่ำกว่า 15,000 บาท", "ดูหนัง", "เชียงใหม่", "ไทย"), submitted);
        assertFalse(form.dialog.isShowing());

        form.show();
        // The cancel button closes the form and calls onClickCancel only, never the back hook.
        form.dialog.findViewById(R.id.cancel).performClick();
        assertFalse(form.dialog.isShowing());
        assertEquals(Arrays.asList("cancel"), calls);
    }
}
