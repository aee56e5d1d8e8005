/*
 * Checks that FactoryUtil hands back the same factory on repeated calls, globally and per profile
 * name, that setup swaps it and reset replaces it, and how DefaultFactory creates, substitutes and
 * stores objects. Factories persist between static calls, so each test starts from a reset.
 */
package br.com.zenmeren.afp;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class FactoryUtilTest {

    /**
     * Without this, a replacement or value registered in one test would leak into the next through
     * the shared factory.
     */
    @Before
    public void reset() {
        FactoryUtil.reset();
    }

    @Test
    public void globalFactory() {
        Factory factory = FactoryUtil.getFactory();
        assertSame(factory, FactoryUtil.getFactory());
        Factory other = new DefaultFactory();
        FactoryUtil.setup(other);
        assertSame(other, FactoryUtil.getFactory());
        FactoryUtil.reset();
        assertNotNull(FactoryUtil.getFactory());
        // Reset discards the factory installed by setup, so a fresh default takes its place.
        assertNotSame(other, FactoryUtil.getFactory());
    }

    @Test
    public void profileFactories() {
        Factory a = FactoryUtil.getFactory("a");
        assertSame(a, FactoryUtil.getFactory("a"));
        assertNotSame(a, FactoryUtil.getFactory("b"));
        Factory other = new DefaultFactory();
        FactoryUtil.setup("a", other);
        assertSame(other, FactoryUtil.getFactory("a"));
        // Blank and null profile names are rejected rather than mapped to a factory.
        assertThrows(IllegalArgumentException.class, () -> FactoryUtil.getFactory(" "));
        assertThrows(IllegalArgumentException.class, () -> FactoryUtil.getFactory(null));
    }

    @Test
    public void create() {
        StringBuilder value = FactoryUtil.getFactory().create(StringBuilder.class, "abc");
        assertEquals("abc", value.toString());
        // Each create call constructs a new instance, unlike get.
        assertNotSame(value, FactoryUtil.getFactory().create(StringBuilder.class, "abc"));
    }

    @Test
    public void replaceThenCreate() {
        Factory factory = FactoryUtil.getFactory().replace(CharSequence.class, StringBuilder.class);
        // CharSequence is an interface and cannot be constructed, so this only works because
        // replace redirects it to StringBuilder.
        assertEquals(StringBuilder.class, factory.create(CharSequence.class, "abc").getClass());
    }

    @Test
    public void setThenGet() {
        Factory factory = FactoryUtil.getFactory();
        assertNull(factory.get(String.class));
        assertEquals("abc", factory.set(String.class, "abc").get(String.class));
    }

    @Test
    public void createWithoutFittingConstructor() {
        // StringBuilder has no constructor taking a plain Object, so the reflective lookup fails
        // and its NoSuchMethodException becomes the cause.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> FactoryUtil.getFactory().create(StringBuilder.class, new Object()));
        assertTrue(e.getCause() instanceof NoSuchMethodException);
    }
}
