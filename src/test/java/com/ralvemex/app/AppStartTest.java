package com.ralvemex.app;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theRunningApplicationIsSimiApp() {
        assertSame(RuntimeEnvironment.getApplication(), SimiApp.instance);
    }
}
