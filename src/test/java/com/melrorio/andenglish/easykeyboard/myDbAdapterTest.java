/*
 * Checks that getData gives "" on a new database and, after inserting "c" then "aa", gives "aa"
 * through a second helper opening the same file.
 */
package com.melrorio.andenglish.easykeyboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class myDbAdapterTest {

    @Test
    public void getDataGivesTheCodeStoredLast() {
        myDbAdapter helper = new myDbAdapter(RuntimeEnvironment.getApplication());
        assertEquals("", helper.getData());

        helper.insertData("c");
        helper.insertData("aa");
        assertEquals("aa", new myDbAdapter(RuntimeEnvironment.getApplication()).getData());
    }
}
