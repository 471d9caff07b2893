package taltenex;

import okhttp3.Call;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;


import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import metrics.MetricsBuilder;

import perfconfig.ConfigResolver;

import timing.SamplingConfig;

/**
 * This implementation of {@link Callback} intercepts the calls to track different metrics and then
 * it calls the delegate callback object. It collects different network metrics and sends the
 * collected information to {@link MetricsBuilder} in case of success or failure (exception).
 */
public final class MetricsCallback implements Callback {

  public final Callback delegate;
  public final MetricsBuilder metricsBuilder;
  public final long startTime;
  public final SamplingConfig timer;

  /**
   * Each callback owns a new MetricsBuilder. startTime is used as the connect start on failure and
   * is passed through on success.
   */
  public MetricsCallback(
      Callback delegate, ConfigResolver configResolver, SamplingConfig timer, long startTime) {

    this.delegate = delegate;
    this.metricsBuilder = new MetricsBuilder(configResolver);
    this.startTime = startTime;
    this.timer = timer;
  }

  /**
   * If an error occurs this method is invoked. The URL and request method of the request are
   * collected by the object of {@link MetricsBuilder} (by using the interfaces like {@link
   * MetricsBuilder#setUrl(String)} and {@link MetricsBuilder#setRequestMethod(String)}), the error
   * is logged and the delegate callback is invoked.
   *
   * @param call The call that was encountered the error
   */
  @Override
  public void onFailure(Call call, final IOException e) {
    // The request, its URL and its method may each be null. Any that are missing are left unset on
    // the metric.
    Request request = call.request();

    // Determine if the URL string exists before attempting to build and set a URL.
    if (request != null) {
      HttpUrl url = request.url();
      if (url != null) {
        URL urlUrl;
        try {
          urlUrl = new URL(url.toString());
        } catch (MalformedURLException e2) {
          // An unparsable URL string is rethrown unchecked, so the delegate's onFailure is not
          // reached in that case.
          throw new RuntimeException(e2);
        }
        metricsBuilder.setUrl(urlUrl.toString());
      }

      // Check if request method exists before setting it.
      String method = request.method();
      if (method != null) {
        metricsBuilder.setRequestMethod(method);
      }
    }

    // The connect start is set after the URL and method and before the failure is passed to
    // i3_2.c.
    metricsBuilder.setConnectStartTime(startTime);

    // Log network exception
    ResponseUtils.logError(timer, metricsBuilder);

    delegate.onFailure(call, e);
  }

  /**
   * It is called when the response for the Http call is received. The response, the start time and
   * the elapsed time are passed to {@link FirebasePerfOkHttpClient#a(Response, MetricsBuilder,
   * long, long)}, then the delegate callback is called to pass the result further.
   *
   * @param call The call object of the request.
   * @param response This has all Http network metric information and response information.
   */
  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // The elapsed time is read before the delegate runs, so delegate work is not counted.
    FirebasePerfOkHttpClient.sendNetworkMetric(response, metricsBuilder, startTime, timer.elapsedMicros());
    delegate.onResponse(call, response);
  }
}
