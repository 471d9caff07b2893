package app.youtube.ktor;

import core.ListRow;

import engine.EngineConfig;

import engines.PlatformEngineConfig;

import functions.UnaryFunction;

import runtime.Checks;

import runtime.LambdaBase;

/**
 * Copies the engine option from the settings onto the platform engine config.
 */
public final class EngineConfigurator extends LambdaBase implements UnaryFunction {
    public final YouTubeSettings settings;

    @Override
    public final Object invoke(Object obj) {
        EngineConfig engine = (PlatformEngineConfig) obj;
        Checks.checkNotNull("$this$engine", engine);
        // Runs only when the client config has already checked that engineOption is non-null.
        engine.option = settings.engineOption;
        return ListRow.INSTANCE;
    }

    public EngineConfigurator(YouTubeSettings settings) {
        super(1);
        this.settings = settings;
    }
}
