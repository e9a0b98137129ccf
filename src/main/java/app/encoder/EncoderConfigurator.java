package app.encoder;

/**
 * A class implements this interface to configure a given {@link EncoderConfigBuilder}.
 */
public interface EncoderConfigurator {

  /** This method is called by an {@link EncoderConfigBuilder} to configure the builder. */
  void configure(EncoderConfigBuilder encoderConfigBuilder);
}
