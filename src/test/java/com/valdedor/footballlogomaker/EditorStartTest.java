/*
 * Smoke-tests the editor reached from the main menu. Every view id the other tests click must
 * exist, the starting section must be visible, and the first grid must hold three images. A
 * missing id fails with its hex value as the message.
 */
package com.valdedor.footballlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.imageactions.OptionAdapter;

@RunWith(RobolectricTestRunner.class)
public class EditorStartTest {
    @Test
    public void mainMenuOpensEditorWithItsSections() {
        CreateActivity editor = EditorTestSupport.openEditor();
        int[] ids = {0x7f08010c, 0x7f08012a, 0x7f0801d4, 0x7f0800c9, 0x7f080216, 0x7f0801b5, 0x7f080064, 0x7f08010e,
            0x7f08012b, 0x7f0801d5, 0x7f0800ca, 0x7f08021a, 0x7f08008c, 0x7f08010b, 0x7f08008f, 0x7f0800f0, 0x7f080180,
            0x7f0801ce, 0x7f0800f3, 0x7f080223, 0x7f08019b, 0x7f0800ec, 0x7f0800ed, 0x7f0800ee, 0x7f080117, 0x7f080091,
            0x7f0801d1, 0x7f080119, 0x7f080092, 0x7f0801d2, 0x7f08010d, 0x7f080090, 0x7f0800f1, 0x7f0801cf, 0x7f080049,
            0x7f08008e, 0x7f0800e3, 0x7f0800f2, 0x7f080222, 0x7f0801d3, 0x7f08005c, 0x7f080076, 0x7f0801ab, 0x7f0801a8,
            0x7f0801a7, 0x7f0800d3, 0x7f080077, 0x7f080118, 0x7f08005e};
        for (int id : ids) {
            assertNotNull(Integer.toHexString(id), editor.findViewById(id));
        }
        // The section ImageJobsTest pairs with the background tab is the one shown at start.
        assertEquals(View.VISIBLE, editor.findViewById(0x7f080064).getVisibility());
        assertEquals(3, ((OptionAdapter) editor.recyclerView.getAdapter()).getItemCount());
    }
}
