package app.encoder;

import encoders.ObjectEncoder;

public interface EncoderConfigBuilder {
  /** Registers a {@link ObjectEncoder} for the given {@code type}. */
  EncoderConfigBuilder registerEncoder(Class type, ObjectEncoder encoder);
}
