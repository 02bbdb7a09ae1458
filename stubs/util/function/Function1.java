// Stand-in for kotlin's Function1, used only by the util/sequence/* fragments; compile-only, no job reaches it.
package util.function;

public interface Function1 {
    Object invoke(Object value);
}
