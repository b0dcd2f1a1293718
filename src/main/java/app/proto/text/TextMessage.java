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
        int i = 0;
        if (!text_.isEmpty()) {
            i = 0 + CodedOutputStream.computeStringSize(1, text_);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!text_.isEmpty()) {
            codedOutputStream.writeString(1, text_);
        }
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object input, Object other) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) input;
                TextMessage textMessage = (TextMessage) other;
                text_ = visitor.visitString(!text_.isEmpty(), text_, !textMessage.text_.isEmpty(), textMessage.text_);
                return this;
            case 2:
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
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new TextMessage();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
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
