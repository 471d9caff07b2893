package taltenex;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.MetricsBuilder;

import timing.SamplingConfig;

/**
 * This wraps a {@link ResponseHandler} object to compute the performance metrics and send it to
 * {@code MetricsBuilder} while receiving the response of the Http calls.
 */
public final class ResponseHandlerWrapper<T> implements ResponseHandler<T> {

  /**
   * Delegate that handles the response. {@code ResponseHandlerWrapper} only intercepts this call to
   * set the values into the metricsBuilder object.
   */
  public final ResponseHandler<? extends T> delegate;

  /**
   * The timer is only read here, when the response arrives. Its start is set elsewhere.
   */
  public final SamplingConfig timer;
  public final MetricsBuilder metricsBuilder;

  /**
   * This class wraps the delegate {@link ResponseHandler} object that handles the response of the
   * Http Client used in the application.
   *
   * @param responseHandler This the handler that handles the response of the Http client.
   * @param timer Provides the stopwatch info for the Network activity.
   * @param metricsBuilder Collects the metrics of the request.
   */
  public ResponseHandlerWrapper(
      ResponseHandler<? extends T> responseHandler,
      SamplingConfig timer,
      MetricsBuilder metricsBuilder) {

    this.delegate = responseHandler;
    this.timer = timer;
    this.metricsBuilder = metricsBuilder;
  }

  /**
   * {@inheritDoc}
   *
   * <p>Reaching this method, all data is already collected and the response is ready to be
   * delivered. This method collects the Http response time, sets the HTTP response Code and collects
   * the content type and length of the response.
   *
   * <p>To see the more details on deciding which type of exceptions to be thrown, see {@link
   * ResponseHandler#handleResponse(HttpResponse)}
   *
   * @return result of the delegate response handler.
   */
  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    // The response has been completed. signifies the response time.
    metricsBuilder.setResponseTime(timer.elapsedMicros());

    // Calculate the Http response code.
    metricsBuilder.setResponseCode(response.getStatusLine().getStatusCode());

    // Check for the content type and length of the response.
    Long contentLength = ResponseUtils.getContentLength(response);
    // Length and type are set only when ResponseUtils returns a non-null value. Otherwise this
    // method leaves those fields unset.
    if (contentLength != null) {
      metricsBuilder.setResponseContentLength(contentLength);
    }
    String contentType = ResponseUtils.getContentType(response);
    if (contentType != null) {
      metricsBuilder.setResponseContentType(contentType);
    }

    // The metric is built before the delegate runs. The recorded response time therefore excludes
    // the delegate's work, and an exception from the delegate does not change what was built.
    metricsBuilder.build();
    return delegate.handleResponse(response);
  }
}
