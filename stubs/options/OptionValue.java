// Stand-in for a library option type (only passed along) under the name options.OptionValue.
package options;

public class OptionValue {
}
