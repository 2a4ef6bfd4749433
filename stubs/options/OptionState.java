// Stand-in for a library option type (only passed along) under the name options.OptionState.
package options;

public class OptionState {
}
