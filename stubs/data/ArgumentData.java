// Stand-in for a media player library's event argument (renamed).
package data;

public class ArgumentData {}
