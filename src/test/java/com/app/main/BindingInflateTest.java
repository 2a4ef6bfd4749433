package com.app.main;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.app.ayrjk.databinding.ItemTaskBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    @Test
    public void taskRowInflatesWithEveryBoundView() {
        ItemTaskBinding binding = ItemTaskBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        assertNotNull(binding.name);
        assertNotNull(binding.iconCard);
    }
}
