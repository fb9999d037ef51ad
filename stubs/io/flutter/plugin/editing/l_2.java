// Stand-in for the Flutter text-input plugin object a SessionController is bound to.
package io.flutter.plugin.editing;

public class l_2 {
}
