// Stand-in for CameraX's UseCaseConfig options.
package unnamed;

public interface UseCaseConfig {
    ConfigOption OPTION_SURFACE_OCCUPANCY_PRIORITY =
            new ConfigOption("camerax.core.useCase.surfaceOccupancyPriority", Integer.TYPE, null);
    ConfigOption OPTION_CAPTURE_TYPE =
            new ConfigOption("camerax.core.useCase.captureType", CaptureType.class, null);
}
