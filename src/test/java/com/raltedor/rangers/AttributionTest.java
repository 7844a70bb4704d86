/*
 * Robolectric tests of the Rangers app-id lookup: the running test package maps to its configured
 * id, a package with no entry maps to an empty string, and init with such a context writes nothing
 * under the AppLog tag.
 */
package com.raltedor.rangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.raltedor.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Test
    public void appIdIsTheRunningPackagesEntry() {
        assertEquals("200000", Rangers.getAid(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void packageWithoutAnEntryIsNotInitialised() {
        Application app = RuntimeEnvironment.getApplication();
        // Wraps the app context and overrides only the package name, so the lookup sees a package
        // that has no entry.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        };
        assertEquals("", Rangers.getAid(other));

        Rangers.init(other);
        assertTrue(Logs.of("AppLog").isEmpty());
    }
}
