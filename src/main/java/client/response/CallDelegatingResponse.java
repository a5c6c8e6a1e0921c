/*
 * Wraps an outgoing body so its bytes are read through an observed channel, while content length,
 * media type and status come straight from the wrapped body. The constructor turns the delegate
 * into content once. A byte-array body becomes a channel over its bytes. An empty body takes the
 * value held by H_2.b. A channel body is opened. Any other body type throws. Each openChannel call
 * wraps that same content with the call context, the delegate's length and the listener.
 */
package client.response;

import listener.ContentListener;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CallContext;

import io.ktor.utils.io.H_2;
import io.ktor.utils.io.I_2;

import channels.ByteChannels;

import http.MediaType;
import http.ResponseStatus;

import body.ByteArrayBody;
import body.ChannelBody;
import body.EmptyBody;
import body.OutgoingBody;

import errors.NoMatchingBranchException;

import observing.ObservedChannel;

public final class CallDelegatingResponse extends ChannelBody {
  public final CallContext callContext;

  public final ContentListener attributes;

  public final I_2 content;

  public final OutgoingBody delegate;

  public CallDelegatingResponse(OutgoingBody delegate, CallContext callContext, ContentListener attributes) {
    super();
    // Only delegate and callContext are checked here, so attributes may arrive as null and is
    // passed on as it is.
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    Intrinsics.checkNotNullParameter(callContext, "callContext");
    this.callContext = callContext;
    this.attributes = attributes;
    if (delegate instanceof ByteArrayBody) {
      content = ByteChannels.fromBytes(((ByteArrayBody)delegate).getBytes());
    } else if (delegate instanceof EmptyBody) {
      I_2.a.getClass();
      content = (I_2)H_2.b.getValue();
    } else {
      // The branches cover only ByteArrayBody, EmptyBody and ChannelBody. A body of any other kind
      // fails construction instead of producing content.
      if (!(delegate instanceof ChannelBody)) {
        throw new NoMatchingBranchException();
      }

      // The delegate's channel is opened once, here in the constructor, rather than on each
      // openChannel call.
      content = ((ChannelBody)delegate).openChannel();
    }

    this.delegate = delegate;
  }

  @Override
  public final Long getContentLength() {
    return this.delegate.getContentLength();
  }

  @Override
  public final MediaType getMediaType() {
    return this.delegate.getMediaType();
  }

  @Override
  public final ResponseStatus getStatus() {
    return this.delegate.getStatus();
  }

  @Override
  public final I_2 openChannel() {
    // Length is read from the delegate on every call, so the observer sees whatever the delegate
    // reports at that moment.
    Long contentLength = this.delegate.getContentLength();
    ContentListener attributes = this.attributes;
    return ObservedChannel.wrap(this.content, this.callContext, contentLength, attributes);
  }
}
