/*
 * Runs repeated rounds in which threadCount threads each wait on their own lock object with a 200
 * ms timeout. In each round, one notifier thread sleeps delayTime ms and then notifies the locks
 * in order. main reads the four optional arguments, creates the shared Connection in the first
 * round, and sleeps executeDelayTime ms between rounds. No thread is ever joined.
 */
package test;

/**
 * wait()代表着让线程处于睡眠状态，这样没有达到条件之前，线程不用去争抢锁。
 * 让线程处于睡眠状态不代表着线程一直处于睡眠状态，或者会被唤醒：
 * 1.睡眠指定时间提前结束
 * 2.通知唤醒
 * @Title: Spike.java 
 * @Package test 
 *
 */
public class Spike {
	static int threadCount=100;
	static int executeTimes=1000;
	static int delayTime=20;	//睡眠时间
	/**
	 * Nothing joins a round's threads, so this pause between rounds is the only thing that keeps
	 * them apart.
	 */
	static int executeDelayTime=1000;
	static Connection connection=null;
	/**
	 * usage: Spike threadCount executeTimes delayTime executeDelayTime
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		if (args.length>0) {
			threadCount=Integer.parseInt(args[0]);
		}
		if (args.length>1) {
			executeTimes=Integer.parseInt(args[1]);
		}
		if (args.length>2) {
			delayTime=Integer.parseInt(args[2]);
		}
		if (args.length>3) {
			executeDelayTime=Integer.parseInt(args[3]);
		}
		Spike spike=new Spike();
		for (int i = 0; i < executeTimes; i++) {
			System.out.println("第"+i+"轮测试开始了！");
			// The connection must exist before any WaitThread runs, because run() calls it
			// directly.
			if (i==0) {
				connection=spike.new Connection();
			}
			spike.testObjectWait();
			Thread.sleep(executeDelayTime);
		}

	}
	private void testObjectWait() throws Exception{
		System.out.println("开始创建线程！");
		LockObject[] objects=new LockObject[threadCount];
		for (int i = 0; i < threadCount; i++) {
			objects[i] = new LockObject();
		}
		for (int i = 0; i < threadCount; i++) {
			Thread thread=new Thread(new WaitThread(objects[i]));
			thread.start();
			if (i==threadCount-1) {
				System.out.println("完成了线程的创建和启动");
			}
		}
		// The notifier starts after all waiters have been started, but a waiter may not be waiting
		// yet.
		Thread notifyThread=new Thread(new NotifyThread(objects));
		notifyThread.start();
	}
	class WaitThread implements Runnable {
		private LockObject lock;
		public WaitThread(LockObject lock) {
			this.lock=lock;
		}
		@Override
		public void run() {
			connection.send(lock);
		}
		
	}
	class NotifyThread implements Runnable {
		private LockObject[] locks;
		public NotifyThread(LockObject[] locks) {
			this.locks=locks;
		}
		@Override
		public void run() {
			try {
				Thread.sleep(delayTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			for (int i = 0; i < locks.length; i++) {
				connection.receive(locks[i]);
			}
		}
		
	}
	class LockObject{
		public boolean isFinished=false;
	}
	class Connection {
		public void send(Object object){
			synchronized (object) {
				try {
					// If the notify came before this thread began waiting, it has no effect, and
					// the 200 ms timeout is what ends the wait.
					object.wait(200);//超时等待
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		public void receive(Object object){
			synchronized (object) {
				object.notify();
			}
		}
	}
}
