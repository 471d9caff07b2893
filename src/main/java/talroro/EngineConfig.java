/*
 * Engine configuration that sets at most 10 connections and holds the shared ConfigBlock
 * singleton.
 */
package talroro;

import io.ktor.client.engine.HttpClientEngineConfig;

/**
 * Используется для конфигурации движка OkHttp.
 */
public final class EngineConfig extends HttpClientEngineConfig {
    public final int maxConnections = 10;
    public final ConfigBlock config = ConfigBlock.INSTANCE;
}
