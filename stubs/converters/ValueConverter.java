// Stand-in for the payload converter handed to a transport; entries are sent as they are.
package converters;

public final class ValueConverter {
}
