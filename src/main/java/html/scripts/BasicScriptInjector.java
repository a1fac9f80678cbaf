package html.scripts;

/**
 * The default injector, using the standard placements of {@link HtmlScriptInjector}.
 */
public final class BasicScriptInjector extends HtmlScriptInjector {
}
