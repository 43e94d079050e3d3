/*
 * Tests stringsEqual: null handling directly on StringUtils, and case handling through reflection
 * on EqualityHelperThree, which shows that the same static is reachable there.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 14: StringUtils.stringsEqual, also reached as a static of the classes below it. */
class StringUtilsTest {

    /**
     * javaPrimitiveType matches a primitive boolean parameter, not a boxed Boolean. Invoking with
     * a null receiver works only because the method is static.
     */
    private fun equal(first: String?, second: String?, ignoreCase: Boolean): Boolean =
        EqualityHelperThree::class.java
            .getMethod("stringsEqual", String::class.java, String::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, first, second, ignoreCase) as Boolean

    @Test
    fun nullEqualsOnlyNull() {
        assertTrue(StringUtils.stringsEqual(null, null, false))
        assertFalse(StringUtils.stringsEqual(null, "a", true))
        assertFalse(StringUtils.stringsEqual("a", null, false))
    }

    @Test
    fun caseMattersUnlessIgnored() {
        assertTrue(equal("Abc", "Abc", false))
        assertFalse(equal("Abc", "aBC", false))
        assertTrue(equal("Abc", "aBC", true))
        assertFalse(equal("Abc", "aBd", true))
    }
}
