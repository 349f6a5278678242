/*
 * What a pass's configure callback is handed while its program runs.
 */
package cyou.rimuru.rimulib.mc1211.client.render;

/** The running program's uniforms. */
@FunctionalInterface
public interface Uniforms {
    /** Sets the uniform of that name to these values. */
    void set(String name, float... values);
}
