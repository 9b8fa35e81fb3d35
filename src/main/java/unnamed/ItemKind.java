/*
 * What a row of the player's settings sheet does with a step or OK: Step moves a value (quality,
 * font size, offset), Open opens a page or runs an action, Toggle switches a flag, Select picks one
 * of a list (a lyric source).
 */
package unnamed;

public enum ItemKind {
    Step,
    Open,
    Toggle,
    Select
}
