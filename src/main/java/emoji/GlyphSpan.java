package emoji;

/**
 * Marks the characters that one emoji glyph stands for; the glyph is deleted whole.
 */
public class GlyphSpan {
}
