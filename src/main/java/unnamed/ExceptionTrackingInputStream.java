/*
 * Forwards every InputStream call to a SourceInputStream delegate. For read and skip, any
 * IOException is stored in lastException before it is rethrown, so the failure can still be read
 * from the wrapper after the exception has passed. The delegate must be assigned before first use,
 * because every method dereferences it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionTrackingInputStream extends InputStream
{
    /**
     * Must be non-null before any call, or each method throws NullPointerException.
     */
    public SourceInputStream delegate;

    public static final ArrayDeque pool;
    /**
     * Only the read and skip overloads assign this field, and a later successful read leaves it
     * unchanged, so it holds the most recent failure rather than the state of the last call.
     */
    public IOException                   lastException;

    static
    {
        // Loads CharTable before the pool is created
        char[] chars = CharTable.chars;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public final int read()
            throws IOException
    {
        try
        {
            return delegate.read();
        }
        catch (IOException e)
        {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer)
            throws IOException
    {
        try
        {
            return delegate.read(buffer);
        }
        catch (IOException e)
        {
            lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException
    {
        try
        {
            return delegate.read(buffer, byteOffset, byteCount);
        }
        catch (IOException e)
        {
            lastException = e;
            throw e;
        }
    }

    @Override
    public final int available()
    {
        // available, close, mark and reset go straight to the delegate and record nothing, so an
        // IOException from close passes through without reaching lastException.
        return delegate.available();
    }

    @Override
    public final void close()
            throws IOException
    {
        delegate.close();
    }

    @Override
    public final void mark(int readLimit)
    {
        delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported()
    {
        // Reports true whatever the delegate supports.
        return true;
    }

    @Override
    public final synchronized void reset()
    {
        delegate.reset();
    }

    @Override
    public final long skip(long bytes)
            throws IOException
    {
        try
        {
            return delegate.skip(bytes);
        }
        catch (IOException e)
        {
            lastException = e;
            throw e;
        }
    }
}
