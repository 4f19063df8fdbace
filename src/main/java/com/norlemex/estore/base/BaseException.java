package com.norlemex.estore.base;

import com.norlemex.common.MIntent;
import com.norlemex.estore.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class BaseException implements Thread.UncaughtExceptionHandler {

	/**
	 * 单例捕捉异常类
	 */
	private static BaseException instance = null;

	/**
	 * 系统默认的Exception
	 */
	private Thread.UncaughtExceptionHandler exceptionHandler;

	private BaseException() {
	}

	/**
	 * Lazy singleton; synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized BaseException newInstance() {
		if (instance == null) {
			instance = new BaseException();
		}
		return instance;
	}

	/**
	 * Call once: the earlier default handler is saved before replacement, and a second call would
	 * save this handler as the earlier one.
	 */
	public void init() {
		/**
		 * 获取系统默认的UncaughtException处理器
		 */
		exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		/**
		 * 设置该CrashHandler为程序的默认处理器
		 */
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * handleException returns false only when saving the log fails; the saved handler is then called.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		/**
		 * 如果自己处理了异常，则不会弹出错误对话框 如果想要弹出对话框,则把该方法里面的hanlException返回值是否为true去掉
		 */
		if (!handleException(exception) && exceptionHandler != null) {
			/**
			 * 如果已经处理了异常信息则程序自动退出,否则交给系统默认的异常处理器来进行处理
			 */
			exceptionHandler.uncaughtException(thread, exception);
		}
	}

	/**
	 * 自定义错误处理,保存错误信息并退出程序。
	 * 
	 * @return 保存失败时返回false，否则返回true
	 */
	private boolean handleException(Throwable exception) {
		// A null exception counts as handled.
		if (exception == null)
			return true;

		/**
		 * 在控制台输出错误日志
		 */
		exception.printStackTrace();

		/**
		 * 保存异常日志到本地
		 */
		try {
			/**
			 * 直接用java的方式
			 */
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The trace is rendered to a string so it can be written out as one log entry.
			exception.printStackTrace(new PrintStream(baos));
			LogUtil.saveSdcard(baos.toString());
			baos.close();

			// Exits after saving; if saving throws, the saved default handler deals with the crash.
			MIntent.newInstance().appExit(true);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
}
