/*
 * One shader pass of a frame, as FxApi's layers add them.
 */
package cyou.rimuru.rimulib.mc1211.client.render;

import java.util.function.Consumer;

/**
 * A pass: the program to run, named under the mod's namespace, and what sets its uniforms.
 *
 * @param program   the program's name
 * @param configure sets the pass's own uniforms
 */
public record PostPass(String program, Consumer<Uniforms> configure) {}
