/*
 * Declares no members beyond those inherited from protobuf's MessageLiteOrBuilder.
 */
package app.proto.text;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder extends MessageLiteOrBuilder {
}
