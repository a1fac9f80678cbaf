/*
 * Unit tests for small library classes: lazy, set-collecting and delegating providers, qualified
 * keys, a publisher that gates events by declared class, an HTML script injector, and an int
 * function that picks its array factory by a constructor argument. Call counts are kept in
 * one-element int arrays, which the lambdas can change, to prove each value is computed once.
 */
package libs;

import static org.junit.Assert.*;

import app.DeclaredEvent;
import di.core.DelegatingProvider;
import di.core.DependencyException;
import di.core.GatedEventPublisher;
import di.core.LazyProvider;
import di.core.QualifiedKey;
import di.core.SetProvider;
import embed.functions.SwitchingIntFunction;
import events.Event;
import html.scripts.HtmlScriptInjector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.tika.embedder.ExternalEmbedder;
import org.junit.Test;
import provider.ValueProvider;

public class LibrariesTest {
    /**
     * This is the tag injectScript builds around "x()"; the injector tests check where it lands.
     */
    private static final String TAG = "<script type=\"text/javascript\">x()</script>";

    @Test
    public void lazyProviderComputesOnceAndKeepsNull() {
        int[] calls = {0};
        LazyProvider provider = new LazyProvider(() -> { calls[0]++; return null; });
        assertNull(provider.get());
        assertNull(provider.get());
        // The supplier returns null, yet a second get must not call it again, so "computed" cannot
        // be judged by the value being non-null.
        assertEquals(1, calls[0]);
    }

    @Test
    public void setProviderCollectsOnceIntoReadOnlySet() {
        int[] calls = {0};
        SetProvider provider = new SetProvider();
        provider.providers = new HashSet<>(Arrays.<ValueProvider>asList(() -> { calls[0]++; return "a"; }, () -> "b"));
        Set values = (Set) provider.get();
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), values);
        assertEquals(values, provider.get());
        // Only the first supplier counts calls, and the set is built once, so the second get
        // returns an equal set without a new call.
        assertEquals(1, calls[0]);
        // The returned set is read-only.
        assertThrows(UnsupportedOperationException.class, () -> values.add("c"));
    }

    @Test(expected = NullPointerException.class)
    public void setProviderRefusesNullValue() {
        SetProvider provider = new SetProvider();
        provider.providers = new HashSet<>(Arrays.<ValueProvider>asList(() -> null));
        provider.get();
    }

    @Test
    public void setProviderThatFailedCollectsAllOnTheNextCall() {
        int[] calls = {0};
        SetProvider provider = new SetProvider();
        provider.providers = new HashSet<>(Arrays.<ValueProvider>asList(() -> {
            if (calls[0]++ == 0) {
                throw new IllegalStateException("first call");
            }
            return "a";
        }, () -> "b"));
        assertThrows(IllegalStateException.class, provider::get);
        // A failed collection keeps nothing, so the next get calls every provider again and
        // returns the full set.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), provider.get());
    }

    @Test
    public void delegatingProviderForwards() {
        DelegatingProvider provider = new DelegatingProvider();
        provider.delegate = () -> 42;
        assertEquals(42, provider.get());
    }

    @Test
    public void qualifiedKeyEqualityAndText() {
        assertEquals(QualifiedKey.forType(String.class), QualifiedKey.forType(String.class));
        assertEquals(QualifiedKey.forType(String.class).hashCode(), QualifiedKey.forType(String.class).hashCode());
        assertNotEquals(QualifiedKey.forType(String.class), new QualifiedKey(Deprecated.class, String.class));
        assertEquals("java.lang.String", QualifiedKey.forType(String.class).toString());
        // Keys compare by qualifier and type; an unqualified key prints as the type name, and a
        // qualified one is prefixed with "@" and the annotation's name.
        assertEquals("@java.lang.Deprecated java.lang.String", new QualifiedKey(Deprecated.class, String.class).toString());
    }

    @Test
    public void gatedPublisherPassesOnlyDeclaredEventClasses() {
        List<Event> published = new ArrayList<>();
        Event declared = new DeclaredEvent();
        Event event = new Event() {
            @Override
            public String toString() {
                return "E";
            }
        };
        GatedEventPublisher publisher = new GatedEventPublisher(new HashSet<>(Arrays.asList(DeclaredEvent.class)), published::add);
        publisher.publish(declared);
        assertEquals(Arrays.asList(declared), published);
        // An undeclared event is rejected with a message built from its toString and is never
        // passed on.
        DependencyException error = assertThrows(DependencyException.class, () -> publisher.publish(event));
        assertEquals("Attempting to publish an undeclared event E.", error.getMessage());
        assertEquals(1, published.size());
    }

    @Test
    public void injectorPlacesScriptAtLandmarks() {
        // With a head, the tag goes right after the opening head tag, before its children; with
        // only a body it goes right after <html>; with neither it goes at the very start.
        assertEquals("<html><head>" + TAG + "<title>t</title></head><body></body></html>",
                HtmlScriptInjector.injectScript("x()", "<html><head><title>t</title></head><body></body></html>"));
        assertEquals("<html>" + TAG + "<body>b</body></html>", HtmlScriptInjector.injectScript("x()", "<html><body>b</body></html>"));
        assertEquals(TAG + "<p>fragment</p>", HtmlScriptInjector.injectScript("x()", "<p>fragment</p>"));
    }

    @Test
    public void injectorSkipsLandmarksInComments() {
        // A <head> inside a comment is skipped; in the second case the comment never closes, so no
        // landmark is found and the tag goes at the start.
        assertEquals("<!-- <head> --><head>" + TAG + "</head>", HtmlScriptInjector.injectScript("x()", "<!-- <head> --><head></head>"));
        assertEquals(TAG + "<p/><!-- <head>", HtmlScriptInjector.injectScript("x()", "<p/><!-- <head>"));
    }

    @Test
    public void injectorRefusesEmptyHtml() {
        assertEquals("HTML is null or empty",
                assertThrows(IllegalArgumentException.class, () -> HtmlScriptInjector.injectScript("x()", "")).getMessage());
        // Null HTML is refused with the same exception type as empty HTML.
        assertThrows(IllegalArgumentException.class, () -> HtmlScriptInjector.injectScript("x()", null));
    }

    @Test
    public void switchingFunctionPicksFactoryByKind() {
        // Kind 0 makes apply return an ExternalEmbedder array; kind 5 makes it return a String
        // array of the requested length.
        assertTrue(new SwitchingIntFunction(0).apply(2) instanceof ExternalEmbedder[]);
        assertEquals(3, ((String[]) new SwitchingIntFunction(5).apply(3)).length);
    }
}
