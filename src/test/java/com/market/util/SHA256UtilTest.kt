/*
 * Checks that hashing a string and hashing a file holding the same text give the same lowercase
 * hex digest, using a file that TemporaryFolder removes after the test.
 */
package com.market.util

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SHA256UtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun fileAndTextGiveTheSameZeroPaddedLowercaseHex() {
        val abc = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"
        assertEquals(abc, SHA256Util.getSHA256("abc"))
        assertEquals(abc, SHA256Util.calculateSHA256(folder.newFile().apply { writeText("abc") }.path))
    }
}
