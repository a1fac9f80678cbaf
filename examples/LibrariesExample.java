/*
 * Prints one result each from the lazy, set and delegating providers and from qualified keys. It
 * also covers a publisher gated by a set of declared event types, HTML script injection on a full
 * page and on a fragment, and int functions built with two kinds.
 */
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import provider.ValueProvider;

/** Calls each small library once and prints what came back. */
public class LibrariesExample {
    @Test
    public void run() {
        LazyProvider lazy = new LazyProvider(() -> "computed " + System.nanoTime());
        // The value embeds nanoTime, so two equal halves mean the supplier ran only once.
        System.out.println("lazy: " + lazy.get() + " / " + lazy.get());
        SetProvider set = new SetProvider();
        // HashSet iteration order is unspecified, so a and b may print in either order.
        set.providers = new HashSet<>(Arrays.<ValueProvider>asList(() -> "a", () -> "b"));
        System.out.println("set: " + set.get());
        DelegatingProvider delegating = new DelegatingProvider();
        delegating.delegate = lazy;
        System.out.println("delegating: " + delegating.get());
        System.out.println("keys: " + QualifiedKey.forType(String.class) + ", " + new QualifiedKey(Deprecated.class, String.class));
        Event event = new Event() {
            public String toString() {
                return "SampleEvent";
            }
        };
        Set<Class<?>> declared = new HashSet<>(Arrays.asList(DeclaredEvent.class));
        // Only DeclaredEvent is in the allowed set, so the anonymous SampleEvent published next is
        // expected to be refused with a DependencyException.
        GatedEventPublisher gate = new GatedEventPublisher(declared, e -> System.out.println("published: " + e.getClass().getSimpleName()));
        gate.publish(new DeclaredEvent());
        try {
            gate.publish(event);
        } catch (DependencyException e) {
            System.out.println("gate: " + e.getMessage());
        }
        System.out.println("html: " + HtmlScriptInjector.injectScript("init()", "<html><head><title>t</title></head><body>b</body></html>"));
        // Passes a fragment with no html or head tags to show how injection handles that case.
        System.out.println("fragment: " + HtmlScriptInjector.injectScript("init()", "<p>only a fragment</p>"));
        System.out.println("int function: " + new SwitchingIntFunction(0).apply(2).getClass().getSimpleName()
                + ", " + new SwitchingIntFunction(1).apply(3).getClass().getSimpleName());
    }
}
