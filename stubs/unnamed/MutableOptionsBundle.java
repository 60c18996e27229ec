// Stand-in for CameraX's MutableOptionsBundle.
package unnamed;

public final class MutableOptionsBundle extends OptionsBundle {
    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
