package com.valdedor.footballlogomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void opensEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        CreateActivity editor = Robolectric.buildActivity(CreateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.findViewById(0x7f080064).getVisibility());
        editor.findViewById(0x7f0801d4).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(0x7f0801d5).getVisibility());
        System.out.println("items " + editor.recyclerView.getAdapter().getItemCount() + " w=" + editor.findViewById(R.id.sticker_view).getWidth());
    }
}
