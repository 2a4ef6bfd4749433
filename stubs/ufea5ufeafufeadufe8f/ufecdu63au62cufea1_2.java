// Stand-in for Gson's JsonParseException under an obfuscated name; every JSON stand-in throws this one,
// which each exception name above it catches.
package ufea5ufeafufeadufe8f;

public class ufecdu63au62cufea1_2 extends jsonparse.JsonException {
    public ufecdu63au62cufea1_2(Throwable cause) {
        super(cause);
    }
}
