package app.proto.text;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
    public String text_ = "";

    public TextMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, Builder> implements TextMessageOrBuilder {
        public Builder(BuilderAccess access) {
            super(TextMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    public int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if (!text_.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, text_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!text_.isEmpty()) {
            codedOutputStream.writeString(1, text_);
        }
    }

    // Dispatches on the requested operation
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object input, Object other) {
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) input;
                TextMessage textMessage = (TextMessage) other;
                text_ = visitor.visitString(!text_.isEmpty(), text_, !textMessage.text_.isEmpty(), textMessage.text_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream stream = (CodedInputStream) input;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) other;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                text_ = stream.readStringRequireUtf8();
                                continue;
                            }
                            if (stream.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException invalid) {
                        throw new RuntimeException(invalid.setUnfinishedMessage(this));
                    } catch (IOException ioError) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ioError.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case NEW_BUILDER:
                return new Builder(null);
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    public static volatile Parser<TextMessage> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
