/*
 * Accepts a service name and supplies a DeviceConfig on request.
 */
package app.tracing.config;

import app.device.DeviceConfig;

public interface TraceConfigSink {
    DeviceConfig getConfig();

    void setServiceName(String serviceName);
}
