package taltenex;



import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import metrics.MetricsBuilder;

import app.core.PerformanceLogger;

import perfmodel.NetworkRequestMetric;

import timing.SamplingConfig;

/**
 * This wraps {@link HttpURLConnection} object to trace network calls which uses this class.
 *
 * <p>Using this class, the following useful information can be collected:
 *
 * <ul>
 *   <li>Network request and response time.
 *   <li>Request and response content length.
 *   <li>Network request method and HTTP response code.
 * </ul>
 *
 * <p>Input streams obtained from the connection are returned wrapped in {@link
 * InputStreamWrapper#InputStreamWrapper(InputStream, MetricsBuilder, SamplingConfig)}.
 *
 * <p>Output streams obtained from the connection are returned wrapped in {@link
 * OutputStreamWrapper#OutputStreamWrapper(OutputStream, MetricsBuilder, SamplingConfig)}.
 */
public final class HttpUrlConnectionWrapper {
  // The Connection construct that we will monitor.
  public final HttpURLConnection connection;
  /**
   * Shared with every stream wrapper this class returns, so values recorded there end up on the
   * same metric as the ones recorded here.
   */
  public final MetricsBuilder metricsBuilder;
  public final SamplingConfig timer;

  /**
   * One logger for all instances. It is used only where a failed response-code read is tolerated
   * instead of rethrown.
   */
  public static final PerformanceLogger logger = PerformanceLogger.getInstance();

  // Connect start time; -1 until it has been recorded.
  public long connectTime = -1L;

  // Time at which the response was first requested; -1 until it has been recorded.
  public long requestTime = -1L;

  /**
   * This class instruments an {@code HttpUrlConnection} to log network metrics.
   *
   * @param connection An HttpUrlConnection
   * @param timer To keep track of the total time of the Network call
   * @param metricsBuilder Collects the metrics of the request
   */
  public HttpUrlConnectionWrapper(
      HttpURLConnection connection, SamplingConfig timer, MetricsBuilder metricsBuilder) {

    this.connection = connection;
    this.metricsBuilder = metricsBuilder;
    this.timer = timer;

    // The URL is recorded at construction, so the metric carries it even when connecting later
    // fails.
    metricsBuilder.setUrl(connection.getURL().toString());
  }

  /**
   * Records the connect start time if it is not yet known, then connects. An {@link IOException}
   * thrown while connecting is logged on the metric and rethrown.
   */
  public void connect() throws IOException {
    // The -1 check makes the connect start first-write-wins. connect() and recordRequestMethod()
    // both reset the timer, but only whichever runs first does so.
    if (connectTime == -1) {
      this.timer.reset();
      connectTime = timer.startTime;

      // Starting the connection.
      metricsBuilder.setConnectStartTime(connectTime);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      // The timer and builder are passed to i3_2.c before rethrowing, and the caller still
      // receives the original IOException.
      ResponseUtils.logError(timer, this.metricsBuilder);
      throw e;
    }
  }

  /**
   * This method is need to record the request method.
   *
   * @return The result of connection's getContent method
   * @throws IOException
   */
  public Object getContent() throws IOException {

    // Record the Http Url request object.
    recordRequestMethod();

    // calculate the response code.
    int responseCode = this.connection.getResponseCode();
    metricsBuilder.setResponseCode(responseCode);

    // receive the content.
    Object content;
    try {
      content = this.connection.getContent();
    } catch (IOException e) {
      ResponseUtils.logError(timer, this.metricsBuilder);
      throw e;
    }

    // Stream content is handed to a wrapper with the same builder and timer, so this path returns
    // before setting the response time or calling build().
    if (content instanceof InputStream) {

      // Setting the content type.
      metricsBuilder.setResponseContentType(connection.getContentType());

      return new InputStreamWrapper((InputStream) content, metricsBuilder, timer);

    }

    // Record the content type and the content length.
    metricsBuilder.setResponseContentType(connection.getContentType());
    // Non-stream content has already been read, so the metric is completed here.
    // getContentLength() gives -1 when the length is unknown.
    metricsBuilder.setResponseContentLength(connection.getContentLength());

    // Request completed.
    metricsBuilder.setResponseTime(timer.elapsedMicros());
    metricsBuilder.build();
    return content;
  }

  /**
   * This method is needed to record the request method.
   *
   * @return The result of connection's getContent method
   * @throws IOException
   */
  public Object getContent(Class[] types) throws IOException {
    // Record the Http request method.
    recordRequestMethod();

    // Calculate the response code.
    int responseCode = this.connection.getResponseCode();
    metricsBuilder.setResponseCode(responseCode);

    // Receive the contents.
    Object content;
    try {
      content = connection.getContent(types);
    } catch (IOException e) {
      ResponseUtils.logError(timer, this.metricsBuilder);
      throw e;
    }

    // Same split as getContent(): a stream is wrapped and returned, and any other content
    // completes the metric here.
    if (content instanceof InputStream) {
      // Setting the content type.
      metricsBuilder.setResponseContentType(connection.getContentType());

      return new InputStreamWrapper((InputStream) content, metricsBuilder, timer);
    }

    // Record the content type and content length.
    metricsBuilder.setResponseContentType(connection.getContentType());
    metricsBuilder.setResponseContentLength(connection.getContentLength());

    // Request completed.
    metricsBuilder.setResponseTime(timer.elapsedMicros());
    metricsBuilder.build();
    return content;
  }

  /**
   * This method is needed to record the request method specific to the {@link HttpURLConnection}
   * class.
   *
   * @return InputStream to get the response
   * @throws IOException
   */
  public InputStream getInputStream() throws IOException {
    // Record the Http request method.
    recordRequestMethod();
    // The response code and content type are recorded before the stream is requested.
    int responseCode = this.connection.getResponseCode();
    metricsBuilder.setResponseCode(responseCode);
    metricsBuilder.setResponseContentType(connection.getContentType());
    try {
      InputStream inputStream = connection.getInputStream();
      // A null stream is returned as is, not wrapped.
      return inputStream != null
          ? new InputStreamWrapper(inputStream, metricsBuilder, timer)
          : inputStream;
    } catch (IOException e) {
      ResponseUtils.logError(timer, this.metricsBuilder);
      throw e;
    }
  }

  /**
   * Returns the output stream of the wrapped {@link HttpURLConnection}.
   *
   * @return Output stream of the connection
   * @throws IOException
   */
  public OutputStream getOutputStream() throws IOException {
    // Unlike the read paths, this records neither the request method nor the connect start time.
    MetricsBuilder metricsBuilder1 = this.metricsBuilder;
    try {
      OutputStream outputStream = this.connection.getOutputStream();
      return outputStream != null
          ? new OutputStreamWrapper(outputStream, metricsBuilder1, timer)
          : outputStream;
    } catch (IOException e) {
      ResponseUtils.logError(timer, metricsBuilder);
      throw e;
    }
  }

  /**
   * This method calculates the response code of the {@link HttpURLConnection} class. In case any
   * error is thrown, it records the exception.
   *
   * @return HTTP response code
   * @throws IOException
   */
  public int getResponseCode() throws IOException {
    recordRequestMethod();

    // Start time for the response can be set after calculating the request Method.
    if (requestTime == -1) {
      // The response start is taken once, as microseconds elapsed since the timer reset. For
      // example, it is 2500 if 2.5 ms have passed. The -1 check keeps later calls from moving it.
      requestTime = timer.elapsedMicros();
      // The value is written through the builder's inner builder, with builder.r() called before
      // the write.
      NetworkRequestMetric.Builder builder = metricsBuilder.builder;
      builder.copyOnWrite();
      NetworkRequestMetric.setResponseStartTimeMicros(builder.instance, requestTime);
    }

    // Store the response code of the HTTP request.
    try {
      // Calculate the response code
      int responseCode = connection.getResponseCode();
      metricsBuilder.setResponseCode(responseCode);
      return responseCode;
    } catch (IOException e) {
      ResponseUtils.logError(timer, metricsBuilder);
      throw e;
    }
  }

  /**
   * Collects the HTTP response message from the HTTP server then returns the HTTP message. In case
   * an error is encountered, it records the exception and throws the thrown exception.
   *
   * @return HTTP response message
   * @throws IOException
   */
  public String getResponseMessage() throws IOException {
    String responseMessage;

    // Record the request method of the called Http.
    recordRequestMethod();

    // Same once-only response start as in getResponseCode().
    if (requestTime == -1) {
      requestTime = timer.elapsedMicros();
      NetworkRequestMetric.Builder builder = metricsBuilder.builder;
      builder.copyOnWrite();
      NetworkRequestMetric.setResponseStartTimeMicros(builder.instance, requestTime);
    }

    // Get response message.
    try {
      responseMessage = connection.getResponseMessage();
      // The response code read sits inside the try, so its failure is handled like a failed
      // message read.
      metricsBuilder.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      ResponseUtils.logError(timer, metricsBuilder);
      throw e;
    }

    return responseMessage;
  }

  /**
   * Records the connect start time, if it is not yet known, and the request method of the
   * connection.
   */
  public void recordRequestMethod() {

    // In case connect time is not already known.
    if (connectTime == -1) {
      timer.reset();
      connectTime = timer.startTime;
      metricsBuilder.setConnectStartTime(connectTime);
    }

    // Determining the request method.
    String method = connection.getRequestMethod();

    // With no method set, it is inferred from doOutput: POST if output was enabled, otherwise GET.
    if (method == null) {
      if (connection.getDoOutput()) {
        method = "POST";
      } else {
        method = "GET";
      }
    }

    // set the request method.
    metricsBuilder.setRequestMethod(method);
  }

  /**
   * Returns the error stream of the wrapped {@link HttpURLConnection}.
   *
   * <p>The Http status code in case of an error can be retrieved, this will set the error field
   * accordingly.
   *
   * @return InputStream of the wrapped connection.
   */
  public InputStream getErrorStream() {
    // getErrorStream() declares no IOException, so a failed response-code read is only logged and
    // the error stream is still returned.
    this.recordRequestMethod();

    // Get HTTP status code associated with the connection.
    try {
      metricsBuilder.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      logger.debug("IOException thrown trying to obtain the response code");
    }

    InputStream inputStream = connection.getErrorStream();
    return inputStream != null ? new InputStreamWrapper(inputStream, metricsBuilder, timer)
        : inputStream;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality, hashing and the string form all delegate to the wrapped connection.
    return connection.equals(obj);
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  @Override
  public String toString() {
    return connection.toString();
  }
}
